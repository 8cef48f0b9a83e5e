package app.scene;

/** Runtime switches of the entity-component store. */
public final class Config {
    /** Whether a clean pooled component may be reused without reading its data again. */
    public static boolean CB_EnableCaching = true;

    private Config() {
    }
}
