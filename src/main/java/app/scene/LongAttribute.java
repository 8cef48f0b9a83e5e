package app.scene;

/**
 * A long-valued attribute, registered under its key in the component's metadata and data maps.
 */
public final class LongAttribute extends AttributeDelegate {
    public long value;

    /**
     * The parameter order is name, key, then initial value, unlike FloatAttribute's name, value,
     * key.
     */
    public LongAttribute(EcsComponent component, String str, int key, long j) {
        super(component, str, key);
        this.value = j;
        Integer keyIndex = EcsComponent.registerKey(component, str, key);
        StringUtils.putMapEntry(AttrMetaType.LONG, str, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.LONG, this, keyIndex, component.componentData2);
    }

    @Override // app.scene.Property
    public final Object get() {
        return Long.valueOf(this.value);
    }

    @Override // app.scene.Property
    public final void set(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        long newValue = ObjectFactory.toLong(obj);
        if (this.value == newValue) {
            return;
        }
        this.value = newValue;
    }
}
