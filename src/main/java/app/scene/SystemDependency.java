/*
 * Edge target in the system graph: the class of a system plus whether its absence must fail
 * sorting. Equality covers both fields, so one class marked required and optional gives two
 * distinct entries in an edge set.
 */
package app.scene;

public final class SystemDependency {
    public final SystemClass clazz;
    public final boolean isRequired;

    public SystemDependency(SystemClass clazz, boolean isRequired) {
        Preconditions.checkParameterIsNotNull(clazz, 0);
        this.clazz = clazz;
        this.isRequired = isRequired;
    }

    @Override
    public final String toString() {
        return "SystemDependencyConfig(clazz=" + this.clazz + ", isRequired=" + this.isRequired + ')';
    }

    @Override
    public final int hashCode() {
        // Adds the class key's hash to the flag's hash, keeping hashCode consistent with equals.
        return ObjectFactory.hashOf(ClassKey.of(this.clazz)) + StringUtils.hashInt(this.isRequired ? 1 : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SystemDependency) {
                SystemDependency that = (SystemDependency)other;
                if (Preconditions.areEqual(this.clazz, that.clazz) && this.isRequired == that.isRequired) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

}
