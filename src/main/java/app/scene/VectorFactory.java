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

    public static RuntimeException createException() {
        return new IllegalArgumentException("The parcel holds neither a params map nor a complete pair");
    }
}
