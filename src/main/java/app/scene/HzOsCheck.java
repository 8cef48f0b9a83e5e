package app.scene;

import android.os.SystemProperties;

/** Compares the headset OS version, read from a system property, with a minimum. */
public final class HzOsCheck {
    public static final String VERSION_PROPERTY = "ro.build.version.hzos";

    private HzOsCheck() {
    }

    /** False when the property is unset, as on a system that is not the headset OS. */
    public static boolean isSupported(int minVersion) {
        return SystemProperties.getInt(VERSION_PROPERTY, 0) >= minVersion;
    }
}
