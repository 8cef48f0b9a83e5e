/*
 * Wraps one String of an EcsComponent: get and set serve generic access, while getValue and
 * setValue back a delegated property.
 */
package app.scene;

/**
 * A string-valued attribute, registered under its key in the component's metadata and data maps.
 */
public final class StringAttribute extends AttributeDelegate {
    public String value;

    public StringAttribute(EcsComponent component, String name, String value, int key) {
        super(component, name, key);
        this.value = value;
        // The index from registerKey, not key itself, keys both entries: attrMetaData gets
        // (STRING, name), componentData gets (STRING, this).
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.STRING, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.STRING, this, keyIndex, component.componentData);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        this.value = (String) value;
    }

    public final String getValue(Object thisRef, Object property) {
        checkNotRecycled();
        warnIfStale();
        return this.value;
    }

    public final void setValue(Object thisRef, Object property, String value) {
        // Only a changed value marks the component dirty; set never touches isDirty. A null value
        // throws NullPointerException here.
        if (!value.equals(this.value)) {
            this.value = value;
            this.component.isDirty = true;
        }
    }
}
