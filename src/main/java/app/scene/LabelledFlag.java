/*
 * Immutable pair of a nullable Boolean flag and its label string; either may be null.
 */
package app.scene;

public final class LabelledFlag extends ValueBase {
    public final Boolean enabled;
    public final String label;

    public LabelledFlag(Boolean enabled, String label) {
        super(0);
        this.label = label;
        this.enabled = enabled;
    }
}
