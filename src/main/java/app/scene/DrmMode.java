package app.scene;

/** No DRM: the only mode the player config uses. */
public final class DrmMode {

    public static final DrmMode INSTANCE = new DrmMode();

    private DrmMode() {
    }
}
