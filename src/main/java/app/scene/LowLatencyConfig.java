/*
 * An immutable holder of a single flag, fixed at construction.
 */
package app.scene;

public final class LowLatencyConfig {

    public final boolean enabled;

    public LowLatencyConfig(boolean enabled) {
        this.enabled = enabled;
    }
}
