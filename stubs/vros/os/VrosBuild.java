package vros.os;

/**
 * Stand-in for the headset OS's build information (vros, the maker's system API): its SDK version,
 * read from the system property the OS sets, or 0 where there is none.
 */
public final class VrosBuild {
    private VrosBuild() {
    }

    public static int getSdkVersion() {
        try {
            String value = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, "ro.vros.build.version.sdk", "0");
            return Integer.parseInt(value);
        } catch (ReflectiveOperationException | NumberFormatException e) {
            return 0;
        }
    }
}
