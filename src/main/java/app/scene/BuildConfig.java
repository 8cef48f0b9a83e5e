package app.scene;

/** Build-time switches of the spatial runtime. */
public final class BuildConfig {
    /** A release build: no debug-only checks or warnings. */
    public static final boolean DEBUG = false;
    /**
     * The component read cache: 0 always refills, 1 refills and checks a cache hit against the
     * stored data, 2 skips the refill when the stored version is not newer than the component's.
     */
    public static final int COMPONENTCACHE_LEVEL = 2;

    private BuildConfig() {
    }
}
