package app.scene;

/** The argument is the Kotlin defaults mask: every value keeps its default. */
public final class ThresholdConfig {

    public ThresholdConfig(int defaults) {
    }
}
