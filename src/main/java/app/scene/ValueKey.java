/*
 * Key pairing a name with a Double value; two keys are equal when names match by equals and values
 * match through NullSafe.equal, and hashCode combines both with Arrays.hashCode.
 */
package app.scene;

import java.util.Arrays;

public final class ValueKey {
    public final String name;
    public final Double value;

    /**
     * Takes value first and name second.
     */
    public ValueKey(Double value, String name) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ValueKey valueKey = (ValueKey) obj;
        return this.name.equals(valueKey.name) && NullSafe.equal(this.value, valueKey.value);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, this.value});
    }
}
