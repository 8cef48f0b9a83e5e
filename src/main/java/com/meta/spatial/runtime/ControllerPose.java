package com.meta.spatial.runtime;

import app.scene.ControllerPoseCompanion;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.StringUtils;

import com.meta.spatial.core.Pose;

public final class ControllerPose {
    /**
     * Each constant is a single bit, and flags ORs them together.
     */
    public static final int LocationTrackedBit = 2;
    public static final int LocationValidBit = 1;
    public static final int OrientationTrackedBit = 8;
    public static final int OrientationValidBit = 4;
    /**
     * 10 = LocationTrackedBit (2) | OrientationTrackedBit (8).
     */
    public static final int TrackedBits = 10;
    /**
     * 5 = LocationValidBit (1) | OrientationValidBit (4).
     */
    public static final int ValidBits = 5;
    public static final ControllerPoseCompanion Companion = new ControllerPoseCompanion(0);

    /**
     * The controller pose.
     */
    public final Pose pose;

    /**
     * Bitfield storing the tracking fidelity of the controller pose orientation and location. Values
     * of this member can be tested against the static properties ValidBits and TrackedBits.
     * Meaning of the bits is as follows:
     * 1: LocationValidBit: Location is valid.
     * 2: LocationTrackedBit: Location is tracked.
     * 4: OrientationValidBit: Orientation is valid.
     * 8: OrientationTrackedBit: Orientation is tracked.
     */
    public final int flags;

    public ControllerPose(Pose pose, int flags) {
        Preconditions.checkNotNullParameter(pose, 0);
        this.pose = pose;
        this.flags = flags;
    }

    /**
     * Value equality: two poses are equal when their pose and flags are both equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ControllerPose) {
                ControllerPose controllerPose = (ControllerPose) obj;
                if (Preconditions.areEqual(this.pose, controllerPose.pose)) {
                    return this.flags == controllerPose.flags;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike; a null pose is rejected by
     * the constructor.
     */
    @Override
    public final int hashCode() {
        return ObjectFactory.hashOf(this.pose) + this.flags;
    }

    @Override
    public final String toString() {
        StringBuilder builder = ObjectFactory.newStringBuilder();
        builder.append("ControllerPose(pose=");
        builder.append(this.pose);
        builder.append(", flags=");
        builder.append(this.flags);
        return StringUtils.finishToString(builder);
    }
}
