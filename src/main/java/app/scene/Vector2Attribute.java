/*
 * Stores a Vector2 attribute for an EcsComponent, wrapped in a ValueWrapper tied to this delegate.
 * The constructor registers the attribute in the component's tables. readVector2, which the quad
 * mesh creator uses, runs checkNotRecycled and warnIfStale before returning the wrapper.
 */
package app.scene;

import com.meta.spatial.core.Vector2;

public final class Vector2Attribute extends AttributeDelegate {
    public ValueWrapper value;

    public Vector2Attribute(EcsComponent component, Vector2 value, String name, int key) {
        super(component, name, key);
        this.value = new ValueWrapper(value, this);
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.VECTOR2, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.VECTOR2, this, keyIndex, component.componentData);
    }

    public static final ValueWrapper readVector2(Vector2Attribute vector2Attribute) {
        vector2Attribute.checkNotRecycled();
        vector2Attribute.warnIfStale();
        return vector2Attribute.value;
    }

    @Override // app.scene.Property
    public final Object get() {
        return this.value;
    }

    @Override // app.scene.Property
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        Vector2 newValue = (Vector2) value;
        if (Preconditions.areEqual(this.value, newValue)) {
            return;
        }
        this.value = new ValueWrapper(newValue, this);
    }

    public final Vector2 getValue(Object thisRef, Object property) {
        return readVector2(this);
    }

    /**
     * setValue wraps a changed vector in a new ValueWrapper and marks the component dirty. set
     * does the same replacement without the dirty flag, and both ignore a value equal to the
     * current one.
     */
    public final void setValue(Object thisRef, Object property, Vector2 value) {
        if (!Preconditions.areEqual(this.value, value)) {
            this.value = new ValueWrapper(value, this);
            this.component.isDirty = true;
        }
    }
}
