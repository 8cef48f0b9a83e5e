/*
 * Pairs a fixed attribute type and id with mutable location fields; a new slot starts with propId
 * 0 and both container fields at -1.
 */
package app.scene;

public final class AttributeSlot {
    public final int attrType;
    public final int attrId;
    public int propId;
    public int contId;
    public int contValueIndex;

    public AttributeSlot(int attrType, int attrId) {
        this.attrType = attrType;
        this.attrId = attrId;
        this.propId = 0;
        this.contId = -1;
        this.contValueIndex = -1;
    }
}
