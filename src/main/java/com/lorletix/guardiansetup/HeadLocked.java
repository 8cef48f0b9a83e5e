package com.lorletix.guardiansetup;

import app.scene.AttributeType;
import app.scene.BooleanAttribute;
import app.scene.ComponentDescriptor;
import app.scene.Config;
import app.scene.EcsComponent;
import app.scene.FloatAttribute;
import app.scene.HeadLockedFactory;
import app.scene.HeadLockedInfo;
import app.scene.PoseAttribute;

import com.meta.spatial.core.Pose;

import kotlin.jvm.functions.Function0;

/**
 * Keeps an entity in front of the viewer (HeadLockedSystem): headPose is its pose in the head's
 * frame. The entity turns with the viewer's yaw once that is more than maxYawOffset degrees away
 * and stops below minYawOffset; rotationSpeed and positionSpeed set how fast it eases there.
 */
public final class HeadLocked extends EcsComponent {
    public static final int id = R.id.head_locked_class;
    public static final int headPoseId = R.id.head_locked_head_pose;
    public static final int enabledId = R.id.head_locked_enabled;
    public static final int minYawOffsetId = R.id.head_locked_min_yaw_offset;
    public static final int maxYawOffsetId = R.id.head_locked_max_yaw_offset;
    public static final int rotationSpeedId = R.id.head_locked_rotation_speed;
    public static final int positionSpeedId = R.id.head_locked_position_speed;

    public static final HeadLockedInfo Companion = new HeadLockedInfo(0);
    /** One INT (enabled) and eleven FLOAT slots: the pose's seven and four floats. */
    public static final int[] attributeTypeCounts = {1, 0, 11, 0};
    public static final int[] attributeKeys = {headPoseId, enabledId, minYawOffsetId, maxYawOffsetId, rotationSpeedId, positionSpeedId};
    public static final int[] attributeTypes = {AttributeType.POSE.ordinal(), AttributeType.INT.ordinal(), AttributeType.FLOAT.ordinal(),
            AttributeType.FLOAT.ordinal(), AttributeType.FLOAT.ordinal(), AttributeType.FLOAT.ordinal()};
    public static final Function0 createDefaultInstance = HeadLockedFactory.INSTANCE;

    public boolean cachable = Config.CB_EnableCaching;
    public final PoseAttribute headPose;
    public final BooleanAttribute enabled;
    public final FloatAttribute minYawOffset;
    public final FloatAttribute maxYawOffset;
    public final FloatAttribute rotationSpeed;
    public final FloatAttribute positionSpeed;

    public HeadLocked(Pose headPose) {
        this.headPose = new PoseAttribute(this, headPose, "headPose", headPoseId);
        this.enabled = new BooleanAttribute(this, "enabled", enabledId, true);
        this.minYawOffset = new FloatAttribute(this, "minYawOffset", 5.0f, minYawOffsetId);
        this.maxYawOffset = new FloatAttribute(this, "maxYawOffset", 30.0f, maxYawOffsetId);
        this.rotationSpeed = new FloatAttribute(this, "rotationSpeed", 5.0f, rotationSpeedId);
        this.positionSpeed = new FloatAttribute(this, "positionSpeed", 5.0f, positionSpeedId);
    }

    /** Locked at the head's own pose. */
    public HeadLocked() {
        this(new Pose());
    }

    @Override
    public boolean getCachable() {
        return this.cachable;
    }

    @Override
    public int typeID() {
        return id;
    }

    @Override
    public ComponentDescriptor companionUnsafe() {
        return Companion;
    }
}
