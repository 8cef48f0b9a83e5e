/*
 * Has only the constant NONE, so every non-null value is NONE.
 */
package app.scene;

public enum RangeType {
    NONE
}
