package app.scene;

/** Build-time settings of the project's own code. */
public final class BuildConfig {
    /** A debug build turns on tracing sections and extra checks. */
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
