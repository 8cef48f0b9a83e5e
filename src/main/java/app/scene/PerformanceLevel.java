package app.scene;

/**
 * CPU and GPU performance level asked of the headset, by its native code.
 */
public enum PerformanceLevel {
    SUSTAINED_HIGH(2);

    public final int value;

    PerformanceLevel(int value) {
        this.value = value;
    }
}
