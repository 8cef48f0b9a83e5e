package app.scene;

import com.meta.spatial.core.Vector3;

public final class ObjectFactory {
    private ObjectFactory() {
    }

    /** The vector of an interpolation whose x and y are done and whose z is start plus offset. */
    public static Vector3 createLerpResult(float zStart, float zOffset, float x, float y) {
        return new Vector3(x, y, zStart + zOffset);
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** The label of a dialog's main button when it has no label of its own. */
    public static String primaryLabel(android.content.Context context) {
        return context.getString(com.lorletix.guardiansetup.R.string.guardian_btn_continue);
    }

    /** The part a joined path or name ends with: none. */
    public static String pathSuffix() {
        return "";
    }

    public static String callerName() {
        return "";
    }

    public static <T> java.util.ArrayList<T> createCollection() {
        return new java.util.ArrayList<>();
    }

    public static java.util.ArrayList newCollection() {
        return new java.util.ArrayList();
    }

    public static IllegalArgumentException invalidArgument(String message) {
        return new IllegalArgumentException(message);
    }
}
