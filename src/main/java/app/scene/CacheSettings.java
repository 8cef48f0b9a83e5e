package app.scene;

/** The player's cache; the last argument is the Kotlin defaults mask. */
public final class CacheSettings {

    public final String directory;

    public final int[] limits;

    public CacheSettings(String directory, int maxBytes, int maxFiles, int minFreeBytes, int maxAgeMs, int flags,
                         int defaults) {
        this.directory = directory;
        this.limits = new int[]{maxBytes, maxFiles, minFreeBytes, maxAgeMs, flags};
    }
}
