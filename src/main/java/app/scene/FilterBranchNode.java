/*
 * Adds no state or behavior; it only passes the builder, slot and type on to FilterNode's
 * constructor.
 */
package app.scene;

public final class FilterBranchNode extends FilterNode {
    public FilterBranchNode(EntityFilterBuilder entityFilterBuilder, AttributeSlot attributeSlot, FilterType filterType) {
        super(entityFilterBuilder, attributeSlot, filterType);
    }
}
