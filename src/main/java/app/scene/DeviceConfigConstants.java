package app.scene;

/** Boxed constants shared by the device-config code. */
public final class DeviceConfigConstants {
    /** The answer of a lookup that has no value: none. */
    public static final Integer DEFAULT_VALUE = null;

    /** The content type of a progressive media source. */
    public static final Integer PROGRESSIVE_TYPE = 4;

    /** The content type of a streamed media source. */
    public static final Integer DASH_TYPE = 0;

    private DeviceConfigConstants() {
    }
}
