/*
 * Carries nothing of its own and forwards the builder, slot and type unchanged to FilterNode.
 */
package app.scene;

public final class FilterLeafNode extends FilterNode {
    public FilterLeafNode(EntityFilterBuilder entityFilterBuilder, AttributeSlot attributeSlot, FilterType filterType) {
        super(entityFilterBuilder, attributeSlot, filterType);
    }
}
