/*
 * Stores an int attribute's value. On construction it registers its key with the component, then
 * records the INT metadata type and itself under the returned key index. Reads go through
 * readInt's checks.
 */
package app.scene;

/**
 * An int-valued attribute, registered under its key in the component's metadata and data maps.
 */
public class IntAttribute extends AttributeDelegate {
    public int value;

    public IntAttribute(EcsComponent component, String name, int key, int value) {
        super(component, name, key);
        this.value = value;
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.INT, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.INT, this, keyIndex, component.componentData);
    }

    /** Runs the recycle and staleness checks before returning the value. */
    public static int readInt(IntAttribute attribute) {
        attribute.checkNotRecycled();
        attribute.warnIfStale();
        return attribute.value;
    }

    @Override
    public final Object get() {
        return Integer.valueOf(this.value);
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        // Unlike setValue, this rejects null and leaves isDirty unchanged.
        this.value = ObjectFactory.intValueOf(value);
    }

    public final int getValue(Object thisRef, Object property) {
        return readInt(this);
    }

    public final void setValue(Object thisRef, Object property, int value) {
        // Writing the current value again, such as 5 over 5, leaves isDirty as it was.
        if (this.value != value) {
            this.value = value;
            this.component.isDirty = true;
        }
    }
}
