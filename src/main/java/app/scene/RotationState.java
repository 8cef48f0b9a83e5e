package app.scene;

import com.meta.spatial.core.Quaternion;

/** A head-locked entity's yaw state: the rotation it eases toward, and whether that follows the viewer. */
public final class RotationState {
    public Quaternion lastRotation = new Quaternion();
    public boolean following;
}
