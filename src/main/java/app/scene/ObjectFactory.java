package app.scene;

import com.meta.spatial.core.Vector3;

public final class ObjectFactory {
    private ObjectFactory() {
    }

    /** The vector of an interpolation whose x and y are done and whose z is start plus offset. */
    public static Vector3 createLerpResult(float zStart, float zOffset, float x, float y) {
        return new Vector3(x, y, zStart + zOffset);
    }

    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** A new builder for a message that the caller completes. */
    public static StringBuilder callerName() {
        return new StringBuilder();
    }
}
