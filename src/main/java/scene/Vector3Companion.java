package scene;

/** The companion object of com.meta.spatial.core.Vector3. */
public final class Vector3Companion {
    public Vector3Companion(int unused) {
    }
}
