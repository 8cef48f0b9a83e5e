package app.scene;

/**
 * The kind of a query node. QueryNode.encode switches on the ordinal and QueryNode.and puts the
 * lower ordinal on the left, so the order is fixed.
 */
public enum QueryNodeType {
    CHILDREN_OF,
    CHANGED,
    CHANGED_SINCE,
    HAS_CHANGED_SINCE,
    AND,
    HAS,
    OR
}
