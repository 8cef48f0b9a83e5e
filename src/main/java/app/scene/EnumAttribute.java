/*
 * Stores one enum-valued component field, whose stored form is the constant's ordinal as an
 * integer. The constructor registers the name, the key and the enum class with the owning
 * component. set looks the constant up by ordinal among enumClass's constants. setValue marks the
 * component dirty when the value changes, while set leaves the dirty flag alone.
 */
package app.scene;

public final class EnumAttribute<T extends Enum> extends AttributeDelegate {
    public final Class enumClass;
    public T value;

    public EnumAttribute(EcsComponent ecsComponent, Class enumClass, Enum value, String name, int key) {
        super(ecsComponent, name, key);
        this.enumClass = enumClass;
        this.value = (T) value;
        Integer keyIndex = Integer.valueOf(key);
        ecsComponent.keyStringToKeyIntMap.put(name, keyIndex);
        ecsComponent.enumClassesMap.put(keyIndex, enumClass);
        StringUtils.putAttributeEntry(AttrMetaType.ENUM, name, keyIndex, ecsComponent.attrMetaData);
        StringUtils.putAttributeEntry(AttributeType.INT, this, keyIndex, ecsComponent.componentData);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(this.value.ordinal());
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkIndex(value, 0);
        // The integer is used as an index into the declared constants, so 2 on a three-constant
        // enum picks the third, and anything outside 0 to size-1 throws
        // ArrayIndexOutOfBoundsException.
        Enum constant = ((Enum[]) this.enumClass.getEnumConstants())[ObjectFactory.intValueOf(value)];
        if (!Preconditions.areEqual(this.value, constant)) {
            this.value = (T) constant;
        }
    }

    public final T getValue(Object thisRef, Object property) {
        checkNotRecycled();
        warnIfStale();
        return this.value;
    }

    public final void setValue(Object thisRef, Object property, T value) {
        // Identity comparison is enough here because each enum constant is a single instance.
        if (this.value != value) {
            this.value = value;
            this.component.isDirty = true;
        }
    }
}
