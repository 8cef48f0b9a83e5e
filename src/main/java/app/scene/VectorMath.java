package app.scene;

import com.meta.spatial.core.Vector3;

/** Vector arithmetic as compiled Kotlin operators call it. */
public final class VectorMath {
    private VectorMath() {
    }

    /** The vector (x, v.y, v.z) scaled by factor; x is v's x as the caller read it. */
    public static Vector3 times(Vector3 v, float x, float factor) {
        return new Vector3(x * factor, v.y * factor, v.z * factor);
    }
}
