/*
 * Stores a long attribute for an EcsComponent and registers itself in the component's key,
 * metadata and data tables on construction. It offers only the Property get and set pair. get
 * boxes the value, and set converts its argument with ObjectFactory.toLong, skips equal values and
 * does not mark the component dirty.
 */
package app.scene;

public final class LongAttribute extends AttributeDelegate {
    public long value;

    public LongAttribute(EcsComponent component, String name, int key, long value) {
        super(component, name, key);
        this.value = value;
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.LONG, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.LONG, this, keyIndex, component.componentData);
    }

    @Override // app.scene.Property
    public final Object get() {
        return Long.valueOf(this.value);
    }

    @Override // app.scene.Property
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        long newValue = ObjectFactory.toLong(value);
        if (this.value == newValue) {
            return;
        }
        this.value = newValue;
    }
}
