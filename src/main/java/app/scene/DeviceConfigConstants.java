package app.scene;

/** Boxed constants shared by the device-config code. */
public final class DeviceConfigConstants {
    /** The answer of a lookup that has no value: none. */
    public static final Integer DEFAULT_VALUE = null;

    private DeviceConfigConstants() {
    }

    /** DeviceConfigParam types (boolean, long, double; NONE for lists kept as strings) and SubscribeState steps. */
    public static final Integer ZERO = 0;
    public static final Integer ONE = 1;
    public static final Integer TWO = 2;
    public static final Integer NONE = -1;
}
