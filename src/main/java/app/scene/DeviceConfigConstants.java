package app.scene;

public final class DeviceConfigConstants {

    /** The content type of a progressive media source. */
    public static final Integer PROGRESSIVE_TYPE = 4;

    /** The content type of a streamed media source. */
    public static final Integer DASH_TYPE = 0;
}
