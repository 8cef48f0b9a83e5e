package app.scene;

import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;

/**
 * The vector and quaternion arithmetic that the follow and pose code spells out term by term: the
 * partial sums of a quaternion product and of a vector rotated by a quaternion.
 */
public final class CoreHelpers {
    private CoreHelpers() {
    }

    /** a * b + c - d * e. */
    public static float productDifference(float a, float b, float c, float d, float e) {
        return a * b + c - d * e;
    }

    /** a * b + c + d * e. */
    public static float productSum(float a, float b, float c, float d, float e) {
        return a * b + c + d * e;
    }

    /** c - a * b - d * e. */
    public static float productDifferenceSwap(float a, float b, float c, float d, float e) {
        return c - a * b - d * e;
    }

    /** a * b + c * d. */
    public static float weightedSum(float a, float b, float c, float d) {
        return a * b + c * d;
    }

    /** The vector (x, y, zStart + zOffset). */
    public static Vector3 buildVector(float zStart, float zOffset, float x, float y) {
        return ObjectFactory.createLerpResult(zStart, zOffset, x, y);
    }

    public static Pose buildPose(Vector3 position, float w, float x, float y, float z) {
        return new Pose(position, new Quaternion(w, x, y, z));
    }

    public static Vector3 add(Vector3 a, Vector3 b) {
        return new Vector3(a.x + b.x, a.y + b.y, a.z + b.z);
    }

    public static Vector3 subtract(Vector3 a, Vector3 b) {
        return new Vector3(a.x - b.x, a.y - b.y, a.z - b.z);
    }

    /** v scaled by factor; x is v's own x. */
    public static Vector3 scaleVector(Vector3 v, float x, float factor) {
        return VectorMath.times(v, x, factor);
    }

    /** v rotated by the quaternion (w, x, y, z), given in the order w, y, z, x. */
    public static Vector3 rotateVector(Vector3 v, float w, float y, float z, float x) {
        // q * (v, 0), then times the conjugate of q.
        float px = productDifference(y, v.z, w * v.x, z, v.y);
        float py = productDifference(z, v.x, w * v.y, x, v.z);
        float pz = productDifference(x, v.y, w * v.z, y, v.x);
        float pw = productDifferenceSwap(x, v.x, 0.0f, y, v.y) - z * v.z;
        return new Vector3(
                px * w - pw * x - py * z + pz * y,
                py * w - pw * y - pz * x + px * z,
                pz * w - pw * z - px * y + py * x);
    }

    /** p rotated by q and then moved by t; x is q's own x. */
    public static Vector3 transformPoint(Quaternion q, Vector3 t, Vector3 p, float x) {
        return add(rotateVector(p, q.w, q.y, q.z, x), t);
    }

    /** The pose b taken into the space that a maps from: a's rotation times b's, b moved by a. */
    public static Pose multiply(Pose a, Pose b) {
        Quaternion q = a.q;
        Quaternion r = b.q;
        Quaternion rotation = new Quaternion(
                productDifferenceSwap(q.x, r.x, q.w * r.w, q.y, r.y) - q.z * r.z,
                productDifference(q.y, r.z, q.x * r.w, q.z, r.y) + q.w * r.x,
                productSum(q.y, r.w, -q.x * r.z, q.z, r.x) + q.w * r.y,
                productSum(q.z, r.w, q.x * r.y - q.y * r.x, q.w, r.z));
        return new Pose(transformPoint(q, a.t, b.t, q.x), rotation);
    }
}
