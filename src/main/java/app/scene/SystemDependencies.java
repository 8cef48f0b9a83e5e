/*
 * Value holding the two dependency sets a system returns from buildQueryFilters. As
 * SystemDAG.addSystem wires them, mustRunBefore lists classes placed ahead of the system and
 * mustRunAfter lists classes placed behind it. Either set may be null, which SystemDAG treats like
 * empty.
 */
package app.scene;

import java.util.Set;

public final class SystemDependencies {

    public final Set mustRunBefore;
    public final Set mustRunAfter;


    public SystemDependencies() {
        this(null, null);
    }

    public SystemDependencies(Set mustRunBefore, Set mustRunAfter) {
        this.mustRunBefore = mustRunBefore;
        this.mustRunAfter = mustRunAfter;
    }

    @Override
    public final String toString() {
        StringBuilder append = ObjectFactory.newStringBuilder().append("SystemDependencies(mustRunBefore=")
                .append(this.mustRunBefore)
                .append(", mustRunAfter=");
        Set set = this.mustRunAfter;

        return StringUtils.appendClosing(set, append);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as before * 31 + after, with a null after set counting as 0, so
        // equal pairs of sets hash alike.
        int result = StringUtils.hashCodeOf(this.mustRunBefore);
        result = result * 31 + (this.mustRunAfter != null ? this.mustRunAfter.hashCode() : 0);
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Both sets are compared by value through Preconditions.areEqual.
        if (this != other) {
            if (other instanceof SystemDependencies) {
                SystemDependencies that = (SystemDependencies)other;
                if (Preconditions.areEqual(this.mustRunBefore, that.mustRunBefore) && Preconditions.areEqual(this.mustRunAfter, that.mustRunAfter)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;

        }
    }

}
