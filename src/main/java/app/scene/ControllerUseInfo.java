/*
 * Holds three public counters for hover, select and scroll use, with equality, hashing and a text
 * form that all cover the same three values.
 */
package app.scene;

public final class ControllerUseInfo {
    /**
     * The fields are public and mutable, so changing a counter after the object is stored in a
     * hash-based set or map changes its hash code.
     */
    public int hoverCount;
    public int selectCount;
    public int scrollCount;

    /**
     * Both constructors leave every count at zero; the int constructor relies on Java's default
     * field value of 0.
     */
    public ControllerUseInfo() {
        this.hoverCount = 0;
        this.selectCount = 0;
        this.scrollCount = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ControllerUseInfo) {
                ControllerUseInfo controllerUseInfo = (ControllerUseInfo) obj;
                // Equal only when all three counters match; null or any other class gives false.
                return this.hoverCount == controllerUseInfo.hoverCount && this.selectCount == controllerUseInfo.selectCount && this.scrollCount == controllerUseInfo.scrollCount;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the counts with factor 31, so for counts 1, 2 and 3 the hash is ((1 * 31 + 2) *
        // 31) + 3 = 1026.
        return (((Integer.hashCode(this.hoverCount) * 31) + Integer.hashCode(this.selectCount)) * 31) + Integer.hashCode(this.scrollCount);
    }

    @Override
    public final String toString() {
        return StringUtils.buildString(ObjectFactory.newStringBuilder().append("ControllerUseInfo(hoverCount=").append(this.hoverCount).append(", selectCount=").append(this.selectCount).append(", scrollCount=").append(this.scrollCount));
    }

    public ControllerUseInfo(int i) {
    }
}
