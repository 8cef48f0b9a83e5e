/*
 * Stores a float attribute for an EcsComponent; the constructor records it in the component's
 * tables under the index returned by EcsComponent.registerKey. readFloat, which the mesh creators
 * use for radius, width and depth, checks that the delegate is not recycled and warns if it is
 * stale before returning the value.
 */
package app.scene;

public final class FloatAttribute extends AttributeDelegate {
    public float value;

    public FloatAttribute(EcsComponent component, String name, float value, int key) {
        super(component, name, key);
        this.value = value;
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.FLOAT, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.FLOAT, this, keyIndex, component.componentData);
    }

    public static final float readFloat(FloatAttribute floatAttribute) {
        floatAttribute.checkNotRecycled();
        floatAttribute.warnIfStale();
        return floatAttribute.value;
    }

    @Override // app.scene.Property
    public final Object get() {
        return Float.valueOf(this.value);
    }

    @Override // app.scene.Property
    public final void set(Object value) {
        // set accepts a boxed number through ObjectFactory.toFloat and, like setValue, skips equal
        // values. Only setValue sets component.isDirty.
        Preconditions.checkNotNullParam(value, 0);
        float newValue = ObjectFactory.toFloat(value);
        if (this.value == newValue) {
            return;
        }
        this.value = newValue;
    }

    public final float getValue(Object thisRef, Object property) {
        return readFloat(this);
    }

    public final void setValue(Object thisRef, Object property, float value) {
        if (this.value != value) {
            this.value = value;
            this.component.isDirty = true;
        }
    }
}
