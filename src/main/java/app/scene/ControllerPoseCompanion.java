package app.scene;

/**
 * ControllerPose's companion; the flag bits are ControllerPose's constants.
 */
public final class ControllerPoseCompanion {
    public ControllerPoseCompanion(int unused) {
    }
}
