/*
 * Forms one node of a binary filter tree and flattens the tree into an int array in prefix order.
 * FILTER leaves carry an AttributeSlot, NOT uses only its left child, and AND and OR use both
 * children. countNodes and serialize both recurse through left and right, so the children must be
 * linked before either is called; a missing child needed by NOT, AND or OR fails its null check
 * during serialize.
 */
package app.scene;

public class FilterNode {
    public FilterNode left;
    public FilterNode parent;
    public FilterNode right;
    public final FilterType type;
    /**
     * Only FILTER nodes read this slot; it supplies the five values written for a leaf.
     */
    public final AttributeSlot filterFunctionInfo;
    public final EntityFilterBuilder filterBuilder;

    public FilterNode(EntityFilterBuilder entityFilterBuilder, AttributeSlot attributeSlot, FilterType filterType) {
        this.type = filterType;
        this.filterFunctionInfo = attributeSlot;
        this.filterBuilder = entityFilterBuilder;
    }

    /**
     * Counts this node and every node below it, so an AND over two leaves gives 1 + 1 + 1 = 3.
     */
    public final int countNodes() {
        int rightCount;
        int selfAndLeftCount = (this.left == null ? 0 : this.left.countNodes()) + 1;
        if (this.right == null) {
            rightCount = 0;
        } else {
            rightCount = this.right.countNodes();
        }
        return selfAndLeftCount + rightCount;
    }

    // Operator nodes are written as {operator code, operand count, operands...}; leaves as their five attribute values.
    public final int[] serialize(QueryContext queryContext) {
        Preconditions.checkParameterNotNull(queryContext, 0);
        // Each ordinal is matched against a FilterType constant; any other ordinal throws.
        int ordinal = this.type.ordinal();
        // The tests are nested, so the code after the NOT test runs only for AND, and the final
        // block runs only for OR.
        if (ordinal != FilterType.OR.ordinal()) {
            if (ordinal != FilterType.AND.ordinal()) {
                if (ordinal != FilterType.NOT.ordinal()) {
                    if (ordinal == FilterType.FILTER.ordinal()) {
                        AttributeSlot attributeSlot = this.filterFunctionInfo;
                        Preconditions.checkNotNull(attributeSlot);
                        Preconditions.checkParameterNotNull(attributeSlot, 0);
                        // A leaf always yields exactly five ints: attribute type, attribute id,
                        // property id, container id and container value index.
                        return new int[]{attributeSlot.attrType, attributeSlot.attrId, attributeSlot.propId, attributeSlot.contId, attributeSlot.contValueIndex};
                    }
                    throw new InvalidFilterException(0);
                }
                // NOT serializes only its left child; for a leaf operand the result is 7 ints: -2,
                // 1, then the leaf's five values.
                Preconditions.checkNotNull(this.left);
                int[] operand = this.left.serialize(queryContext);
                Preconditions.checkParameterNotNull(operand, 0);
                int[] result = new int[operand.length + 2];
                result[0] = -2;
                result[1] = 1;
                System.arraycopy(operand, 0, result, 2, operand.length);
                return result;
            }
            // AND needs both children; AND over two leaves gives 2 + 5 + 5 = 12 ints, beginning
            // with -3 and 2.
            int[][] operands = new int[2][];
            Preconditions.checkNotNull(this.left);
            operands[0] = this.left.serialize(queryContext);
            Preconditions.checkNotNull(this.right);
            operands[1] = this.right.serialize(queryContext);
            int totalLength = 0;
            for (int i = 0; i < 2; i++) {
                totalLength += operands[i].length;
            }
            // The header stores only the operand count and no operand lengths, so a reader finds
            // where the second operand starts by reading the first operand through to its end.
            int[] result = new int[totalLength + 2];
            result[0] = -3;
            result[1] = 2;
            int offset = 2;
            for (int i = 0; i < 2; i++) {
                int[] operand = operands[i];
                System.arraycopy(operand, 0, result, offset, operand.length);
                offset += operand.length;
            }
            return result;
        }
        // Reached only for OR, which uses the same layout as AND but with the code -4.
        int[][] operands = new int[2][];
        Preconditions.checkNotNull(this.left);
        operands[0] = this.left.serialize(queryContext);
        Preconditions.checkNotNull(this.right);
        operands[1] = this.right.serialize(queryContext);
        int totalLength = 0;
        for (int i = 0; i < 2; i++) {
            totalLength += operands[i].length;
        }
        int[] result = new int[totalLength + 2];
        result[0] = -4;
        result[1] = 2;
        int offset = 2;
        for (int i = 0; i < 2; i++) {
            int[] operand = operands[i];
            System.arraycopy(operand, 0, result, offset, operand.length);
            offset += operand.length;
        }
        return result;
    }
}
