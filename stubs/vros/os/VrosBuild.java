package vros.os;

import android.os.SystemProperties;

/**
 * Stand-in for the headset OS's build information (vros, the maker's system API): its SDK version,
 * read from the system property the OS sets, or 0 where there is none.
 */
public final class VrosBuild {
    private VrosBuild() {
    }

    public static int getSdkVersion() {
        return SystemProperties.getInt("ro.vros.build.version.sdk", 0);
    }
}
