package app.scene;

/** Boxed constants shared by the device-config code. */
public final class DeviceConfigConstants {
    /** The answer of a lookup that has no value: none. */
    public static final Integer DEFAULT_VALUE = null;

    private DeviceConfigConstants() {
    }
}
