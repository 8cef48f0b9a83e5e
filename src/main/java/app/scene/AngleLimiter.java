package app.scene;

import com.meta.spatial.core.Vector3;

/** Keeps a follow offset's elevation, in degrees above the horizontal, between two limits. */
public final class AngleLimiter {
    private AngleLimiter() {
    }

    /**
     * The offset turned up or down to the nearest limit, keeping its length and its horizontal
     * direction; an offset already within the limits is returned as it is.
     */
    public static Vector3 clamp(Vector3 offset, float minAngle, float maxAngle) {
        float length = offset.length();
        if (length == 0.0f) {
            return offset;
        }
        float elevation = (float) Math.toDegrees(Math.asin(Math.max(-1.0f, Math.min(1.0f, offset.y / length))));
        float clamped = Math.max(minAngle, Math.min(maxAngle, elevation));
        if (clamped == elevation) {
            return offset;
        }
        float horizontal = (float) Math.sqrt(offset.x * offset.x + offset.z * offset.z);
        double radians = Math.toRadians(clamped);
        float y = (float) Math.sin(radians) * length;
        float flat = (float) Math.cos(radians) * length;
        // Straight up or down has no horizontal direction of its own: it tips over toward +z.
        float dirX = horizontal == 0.0f ? 0.0f : offset.x / horizontal;
        float dirZ = horizontal == 0.0f ? 1.0f : offset.z / horizontal;
        return new Vector3(dirX * flat, y, dirZ * flat);
    }
}
