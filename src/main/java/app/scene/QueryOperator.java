package app.scene;

/**
 * The operator codes of an encoded query: each node is [encoding, count, operands...]; AND and OR
 * have two child nodes, the others component ids.
 */
public enum QueryOperator {
    HAS(1),
    AND(2),
    OR(3),
    CHANGED(4),
    CHANGED_SINCE(5),
    HAS_CHANGED_SINCE(6),
    CHILDREN_OF(7);

    public final int encoding;

    QueryOperator(int encoding) {
        this.encoding = encoding;
    }

    /** The operator with this code, or null. */
    public static QueryOperator fromEncoding(int encoding) {
        for (QueryOperator operator : values()) {
            if (operator.encoding == encoding) {
                return operator;
            }
        }
        return null;
    }
}
