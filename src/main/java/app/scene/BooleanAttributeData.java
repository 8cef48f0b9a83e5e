/*
 * Value wrapper around one int id. Equality, hashing and the text form all depend on that id
 * alone.
 */
package app.scene;

public final class BooleanAttributeData {
    public final int id;

    public BooleanAttributeData(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference is equal at once; any other object is equal only if it is a
        // BooleanAttributeData with the same id.
        if (this != other) {
            if (other instanceof BooleanAttributeData) {
                BooleanAttributeData otherData = (BooleanAttributeData)other;
                if (id == otherData.id) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.id;
    }

    @Override
    public final String toString() {
        return ErrorMessages.concatInt("BooleanAttributeData(id=", this.id);
    }
}
