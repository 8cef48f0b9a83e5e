/*
 * Has a single constant, so every non-null SourceType is PROGRESSIVE.
 */
package app.scene;

public enum SourceType {
    PROGRESSIVE
}
