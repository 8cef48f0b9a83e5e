/*
 * Builds orientation quaternions from direction vectors. lookRotation and yawRotation each form a
 * basis whose rows are right, up and forward in a 3x3 matrix, and matrixToQuaternion converts that
 * matrix.
 */
package app.scene;

import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;

public final class RotationUtils {
    public RotationUtils() {
    }

    /**
     * lookRotation normalizes forward, takes right as up crossed with forward, and recomputes up
     * as forward crossed with right. Because of this, a given up that is not perpendicular to
     * forward still yields perpendicular rows.
     */
    public static final Quaternion lookRotation(Vector3 forward, Vector3 up) {
        Preconditions.checkNotNullParam(up, 1);
        float[][] matrix = new float[3][];
        Vector3 forwardNormalized = forward.normalize();
        Vector3 right = up.cross(forwardNormalized).normalize();
        Vector3 newUp = forwardNormalized.cross(right).normalize();
        matrix[0] = new float[]{right.x, right.y, right.z};
        matrix[1] = StringUtils.toArray(newUp);
        matrix[2] = StringUtils.toArray(forwardNormalized);
        return matrixToQuaternion(matrix);
    }

    // Converts a 3x3 rotation matrix given as rows into a quaternion, passed to the constructor as (w, x, y, z).
    public static final Quaternion matrixToQuaternion(float[][] matrix) {
        float[] row0 = matrix[0];
        float m00 = row0[0];
        float[] row1 = matrix[1];
        float m11 = row1[1];
        float[] row2 = matrix[2];
        float m22 = row2[2];
        float trace = m00 + m11 + m22;
        float factor;
        float w;
        float x;
        float y;
        float zUnscaled;
        // The branch is picked by the trace or by the largest diagonal entry so the square root
        // stays away from zero. For the identity matrix, the trace is 3, root is 2 and factor is
        // 0.25, which gives w = 1 and x, y, z = 0. For diagonal (1, -1, -1), the m00 branch gives
        // root 2 and x = 1.
        if (trace > 0.0f) {
            float root = (float) Math.sqrt(trace + 1.0f);
            factor = 0.5f / root;
            w = root * 0.5f;
            x = (row1[2] - row2[1]) * factor;
            y = (row2[0] - row0[2]) * factor;
            zUnscaled = row0[1] - row1[0];
        } else if (m00 >= m11 && m00 >= m22) {
            float root = (float) Math.sqrt(m00 + 1.0f - m11 - m22);
            factor = 0.5f / root;
            w = (row1[2] - row2[1]) * factor;
            x = root * 0.5f;
            y = (row0[1] + row1[0]) * factor;
            zUnscaled = row0[2] + row2[0];
        } else {
            // When m22 is the largest diagonal entry, this branch returns directly, since z rather
            // than w, x or y comes from the root.
            if (!(m11 > m22)) {
                float root = (float) Math.sqrt(m22 + 1.0f - m00 - m11);
                float scale = 0.5f / root;
                float qw = (row0[1] - row1[0]) * scale;
                float qx = (row0[2] + row2[0]) * scale;
                float qy = (row1[2] + row2[1]) * scale;
                return new Quaternion(qw, qx, qy, root * 0.5f);
            }
            float root = (float) Math.sqrt(m11 + 1.0f - m00 - m22);
            factor = 0.5f / root;
            w = (row2[0] - row0[2]) * factor;
            x = (row0[1] + row1[0]) * factor;
            y = root * 0.5f;
            zUnscaled = row1[2] + row2[1];
        }
        return new Quaternion(w, x, y, zUnscaled * factor);
    }

    /**
     * yawRotation drops the Y component of v so only the heading is kept. It uses Vector3.Up
     * unchanged as the middle row and zeroes right's Y before normalizing it.
     */
    public final Quaternion yawRotation(Vector3 v) {
        Preconditions.checkNotNullParam(v, 0);
        float[][] matrix = new float[3][];
        Vector3 up = Vector3.Up;
        Vector3 forward = VectorFactory.newVector3(v.x, 0.0f, v.z).normalize();
        Vector3 right = up.cross(forward);
        right.setY(0.0f);
        Vector3 rightNormalized = right.normalize();
        matrix[0] = new float[]{rightNormalized.x, rightNormalized.y, rightNormalized.z};
        matrix[1] = StringUtils.toArray(up);
        matrix[2] = StringUtils.toArray(forward);
        return matrixToQuaternion(matrix);
    }

    public RotationUtils(int i) {
    }
}
