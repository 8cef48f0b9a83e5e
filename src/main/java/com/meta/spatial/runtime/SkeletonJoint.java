/*
 * Equality, hashing and the text form are all built from the two indices and the pose, and the
 * pose is compared through Preconditions.areEqual.
 */
package com.meta.spatial.runtime;

import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.StringUtils;

import com.meta.spatial.core.Pose;

/**
 * Holds a single joint of a skeleton hierarchy together with the index of its parent joint.
 */
public final class SkeletonJoint {
    public final int jointIndex;
    public final int parentJointIndex;
    public final Pose pose;

    public SkeletonJoint(int jointIndex, int parentJointIndex, Pose pose) {
        Preconditions.checkParameterNotNull(pose, 2);
        this.jointIndex = jointIndex;
        this.parentJointIndex = parentJointIndex;
        this.pose = pose;
    }

    @Override
    public final boolean equals(Object other) {
        // The identity case returns true at once; otherwise the other object must be a
        // SkeletonJoint with equal indices and an equal pose.
        if (this != other) {
            if (other instanceof SkeletonJoint) {
                SkeletonJoint joint = (SkeletonJoint) other;
                if (jointIndex == joint.jointIndex && parentJointIndex == joint.parentJointIndex
                        && Preconditions.areEqual(pose, joint.pose)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the multiplier 31: for jointIndex 2 and parentJointIndex 1, result is (2*31+1)*31 =
        // 1953 before ObjectFactory.addHashCode adds the pose's hash.
        int result = (jointIndex * 31 + parentJointIndex) * 31;
        return ObjectFactory.addHashCode(pose, result);
    }

    @Override
    public final String toString() {
        // Produces text such as SkeletonJoint(jointIndex=3, parentJointIndex=0, pose=...), with
        // the pose appended by finishToString.
        StringBuilder builder = ObjectFactory.newStringBuilder().append("SkeletonJoint(jointIndex=").append(jointIndex)
                .append(", parentJointIndex=").append(parentJointIndex).append(", pose=");
        return StringUtils.finishToString(pose, builder);
    }
}
