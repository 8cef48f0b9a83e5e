/*
 * Carries the TimeSource given at construction in a final field.
 */
package app.scene;

public final class SchedulerConfig {

    public final TimeSource clock;

    public SchedulerConfig(TimeSource clock) {
        this.clock = clock;
    }
}
