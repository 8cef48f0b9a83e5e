/*
 * Progress out of a fixed 100 steps, with equality based on both counts.
 */
package app.scene;

public final class ProgressState extends ValueBase {
    public final int completedSteps;
    public final int steps;

    public ProgressState(int completedSteps) {
        super(0);
        // steps is always 100; completedSteps is stored as given, without clamping, so 150 or -5
        // are kept.
        this.steps = 100;
        this.completedSteps = completedSteps;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProgressState) {
                ProgressState progressState = (ProgressState) obj;
                if (this.steps == progressState.steps && this.completedSteps == progressState.completedSteps) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash is steps*31 + completedSteps, so 40 completed gives 3100 + 40 = 3140.
        return (this.steps * 31) + this.completedSteps;
    }

    public final String toString() {
        StringBuilder builder = ListUtils.newStringBuilder();
        builder.append("Progress(steps=");
        builder.append(this.steps);
        builder.append(", completedSteps=");
        builder.append(this.completedSteps);
        // For 40 completed the text starts Progress(steps=100, completedSteps=40, and
        // closeAndBuild finishes it.
        return StringUtils.closeAndBuild(builder);
    }
}
