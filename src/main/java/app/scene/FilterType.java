package app.scene;

/**
 * The kind of a filter node. FilterNode.serialize switches on the ordinal: NOT is written as
 * [-2, 1, operand], OR as [-4, 2, left, right], AND as [-3, 2, left, right] and a FILTER leaf as
 * its five slot values.
 */
public enum FilterType {
    NOT,
    OR,
    AND,
    FILTER
}
