/*
 * Wraps one boolean field of a component as an attribute whose stored form is an integer, 1 for
 * true and 0 for false, and registers its name and key with the owning component when constructed.
 * The typed setValue marks the component dirty only when the value changes. The generic set
 * decodes an integer and never touches the dirty flag. readValue runs the recycled and staleness
 * checks before returning the field.
 */
package app.scene;

public final class BooleanAttribute extends AttributeDelegate {
    public boolean value;

    public BooleanAttribute(EcsComponent ecsComponent, String name, int key, boolean value) {
        super(ecsComponent, name, key);
        this.value = value;
        // The returned key index is used for both entries below, so the BOOLEAN metadata row and
        // the INT data row share one slot.
        Integer keyIndex = EcsComponent.registerKey(ecsComponent, name, key);
        StringUtils.putAttributeEntry(AttrMetaType.BOOLEAN, name, keyIndex, ecsComponent.attrMetaData);
        StringUtils.putAttributeEntry(AttributeType.INT, this, keyIndex, ecsComponent.componentData);
    }

    public final void setValue(boolean value) {
        if (this.value != value) {
            this.value = value;
            this.component.isDirty = true;
        }
    }

    @Override
    public final Object get() {
        return Integer.valueOf(this.value ? 1 : 0);
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkIndex(value, 0);
        boolean newValue = StringUtils.toBoolean(ObjectFactory.intValueOf(value));
        if (this.value != newValue) {
            this.value = newValue;
        }
    }

    public static boolean readValue(BooleanAttribute booleanAttribute) {
        booleanAttribute.checkNotRecycled();
        booleanAttribute.warnIfStale();
        return booleanAttribute.value;
    }

    public final boolean getValue(Object thisRef, Object property) {
        return readValue(this);
    }

    public final void setValue(Object thisRef, Object property, boolean value) {
        setValue(value);
    }
}
