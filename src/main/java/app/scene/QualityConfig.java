package app.scene;

/** The argument is the Kotlin defaults mask: every value keeps its default. */
public final class QualityConfig {

    public QualityConfig(int defaults) {
    }
}
