package app.scene;

/** Build flags of the spatial runtime: this is a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
