package app.scene;

import com.meta.spatial.core.Vector3;

public final class VectorFactory {
    private VectorFactory() {
    }

    public static Vector3 createVector(float x, float y, float z) {
        return new Vector3(x, y, z);
    }

    public static Vector3 newVector3(float x, float y, float z) {
        return new Vector3(x, y, z);
    }

    /** Wraps a checked exception so that it can leave a method that declares none. */
    public static RuntimeException wrapException(Exception e) {
        return new RuntimeException(e);
    }

    /** A component type's attribute defaults: none are declared apart from the constructors'. */
    public static Integer[] createDefaults() {
        return new Integer[0];
    }

    /** The per-type slot counts of a component: int, long, float and reference slots. */
    public static int[] newAttributeCounts() {
        return new int[4];
    }

    public static Vector3 createVector3(float x, float y, float z) {
        return new Vector3(x, y, z);
    }

    public static int[] newIntArray() {
        return new int[4];
    }

    public static <T> android.util.SparseArray<T> newSparseArray() {
        return new android.util.SparseArray<>();
    }

    public static int[] createIntArray() {
        return new int[4];
    }

    public static RuntimeException createException() {
        return new IllegalArgumentException("The parcel holds neither a params map nor a complete pair");
    }
}
