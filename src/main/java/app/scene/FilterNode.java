package app.scene;

/**
 * Binary tree of filter operators and leaves. Only the type field decides how a node serializes,
 * whatever subclass holds it.
 */
public class FilterNode {
    public FilterNode left;
    public FilterNode parent;
    public FilterNode right;
    public final FilterType type;
    public final AttributeSlot filterFunctionInfo;
    public final EntityFilterBuilder filterBuilder;

    public FilterNode(EntityFilterBuilder entityFilterBuilder, AttributeSlot attributeSlot, FilterType filterType) {
        this.type = filterType;
        this.filterFunctionInfo = attributeSlot;
        this.filterBuilder = entityFilterBuilder;
    }

    /**
     * Counts this node plus every descendant. A lone leaf gives 1 and an operator with two leaves
     * gives 3. Recursion depth equals tree height.
     */
    public final int countNodes() {
        int i;
        FilterNode filterNode = this.left;
        int countNodes = (filterNode == null ? 0 : filterNode.countNodes()) + 1;
        FilterNode filterNode2 = this.right;
        if (filterNode2 == null) {
            i = 0;
        } else {
            i = filterNode2.countNodes();
        }
        return countNodes + i;
    }

    // Operator nodes are written as {operator code, operand count, operands...}; leaves as their five attribute values.
    public final int[] serialize(QueryContext queryContext) {
        // queryContext is only checked and passed down; nothing here reads it directly.
        Preconditions.checkParameterNotNull(queryContext, 0);
        // The output codes depend on the declaration order of FilterType, so reordering its
        // constants changes them. Ordinals above 3 throw.
        int ordinal = this.type.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 0) {
                    if (ordinal == 3) {
                        AttributeSlot attributeSlot = this.filterFunctionInfo;
                        Preconditions.checkNotNull(attributeSlot);
                        Preconditions.checkParameterNotNull(attributeSlot, 0);
                        return new int[]{attributeSlot.attrType, attributeSlot.attrId, attributeSlot.propId, attributeSlot.contId, attributeSlot.contValueIndex};
                    }
                    throw new InvalidFilterException(0);
                }
                // This one-operand form needs a left child. A missing child fails the null check,
                // and right is never read.
                FilterNode filterNode = this.left;
                Preconditions.checkNotNull(filterNode);
                int[] serialize = filterNode.serialize(queryContext);
                Preconditions.checkParameterNotNull(serialize, 0);
                int[] iArr = new int[serialize.length + 2];
                iArr[0] = -2;
                iArr[1] = 1;
                System.arraycopy(serialize, 0, iArr, 2, serialize.length);
                return iArr;
            }
            // Left is written before right, so operand order is kept. Two leaves give 2 + 5 + 5 =
            // 12 ints.
            int[][] iArr2 = new int[2][];
            FilterNode filterNode2 = this.left;
            Preconditions.checkNotNull(filterNode2);
            iArr2[0] = filterNode2.serialize(queryContext);
            FilterNode filterNode3 = this.right;
            Preconditions.checkNotNull(filterNode3);
            iArr2[1] = filterNode3.serialize(queryContext);
            int i = 0;
            for (int i3 = 0; i3 < 2; i3++) {
                i += iArr2[i3].length;
            }
            int[] iArr3 = new int[i + 2];
            iArr3[0] = -3;
            iArr3[1] = 2;
            int i4 = 2;
            for (int i5 = 0; i5 < 2; i5++) {
                int[] iArr4 = iArr2[i5];
                System.arraycopy(iArr4, 0, iArr3, i4, iArr4.length);
                i4 += iArr4.length;
            }
            return iArr3;
        }
        // Same layout as the branch above, but with code -4.
        int[][] iArr5 = new int[2][];
        FilterNode filterNode4 = this.left;
        Preconditions.checkNotNull(filterNode4);
        iArr5[0] = filterNode4.serialize(queryContext);
        FilterNode filterNode5 = this.right;
        Preconditions.checkNotNull(filterNode5);
        iArr5[1] = filterNode5.serialize(queryContext);
        int i6 = 0;
        for (int i8 = 0; i8 < 2; i8++) {
            i6 += iArr5[i8].length;
        }
        int[] iArr6 = new int[i6 + 2];
        iArr6[0] = -4;
        iArr6[1] = 2;
        int i9 = 2;
        for (int i10 = 0; i10 < 2; i10++) {
            int[] iArr7 = iArr5[i10];
            System.arraycopy(iArr7, 0, iArr6, i9, iArr7.length);
            i9 += iArr7.length;
        }
        return iArr6;
    }
}
