/*
 * Value type keyed only by an int kind: equals and hashCode read kind alone, so the cached
 * attributesHolder never affects them; the shared DEFAULT instance uses kind 1.
 */
package app.scene;

public final class AudioAttributesConfig {

    public static final AudioAttributesConfig DEFAULT = new AudioAttributesConfig(1);

    public AudioAttributesHolder attributesHolder;

    public final int kind;

    public AudioAttributesConfig(int i) {
        this.kind = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AudioAttributesConfig other = (AudioAttributesConfig) obj;
        if (this.kind != other.kind) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Derived from kind alone, so equal configs always hash alike; the product can wrap around
        // in int arithmetic.
        return ((506447 + this.kind) * 31 + 1) * 31 * 31;
    }
}
