package app.scene;

public final class BooleanAttribute extends AttributeDelegate {
    public boolean value;

    public BooleanAttribute(EcsComponent ecsComponent, String str, int i, boolean z) {
        super(ecsComponent, str, i);
        this.value = z;
        Integer key = EcsComponent.registerKey(ecsComponent, str, i);
        StringUtils.putAttributeEntry(AttrMetaType.BOOLEAN, str, key, ecsComponent.attrMetaData);
        StringUtils.putAttributeEntry(AttributeType.INT, this, key, ecsComponent.componentData2);
    }

    /**
     * Only a real change sets isDirty. ComponentPool.borrow checks isDirty before it reuses an
     * instance.
     */
    public final void setValue(boolean z) {
        if (this.value != z) {
            this.value = z;
            this.component.isDirty = true;
        }
    }

    @Override
    public final Object get() {
        // Stored as INT, the type registered in the constructor: 1 for true, 0 for false.
        return Integer.valueOf(this.value ? 1 : 0);
    }

    @Override
    public final void set(Object obj) {
        Preconditions.checkIndex(obj, 0);
        boolean z = StringUtils.toBoolean(ObjectFactory.intValueOf(obj));
        // Unlike setValue, this path leaves isDirty unchanged.
        if (this.value != z) {
            this.value = z;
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
