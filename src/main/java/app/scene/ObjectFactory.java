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
}
