package app.scene;

/**
 * Which thumbsticks drive locomotion: the preferred hand (the right), the fallback hand (the left),
 * or any, which tries the preferred hand and then the fallback.
 */
public final class InputMode {
    public static final Integer PREFERRED = DeviceConfigConstants.RIGHT;
    public static final Integer FALLBACK = DeviceConfigConstants.LEFT;
    public static final Integer ANY = 4;

    private InputMode() {
    }
}
