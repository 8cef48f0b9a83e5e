package app.scene;

import android.widget.FrameLayout;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.MeshCollision;
import com.meta.spatial.toolkit.Panel;
import com.meta.spatial.toolkit.Transform;
import com.lorletix.guardiansetup.HeadLocked;
import com.lorletix.guardiansetup.NativeGuardianDialogReceiver;

/**
 * Builds the entity for one guardian dialog panel, which is head-locked when it follows an entity.
 */
public final class GuardianDialogPanel {
    public FrameLayout layout;
    public final Entity panelEntity;
    public final NativeGuardianDialogReceiver receiver;
    public kotlin.jvm.functions.Function1 pendingContent;
    public final int panelId;
    public boolean visible;
    public static int nextPanelId = 1;
    public final Pose panelPose;

    public GuardianDialogPanel(Entity followedEntity, Pose worldPose, NativeGuardianDialogReceiver receiver) {
        Preconditions.checkNotNullParam(receiver, 2);
        this.receiver = receiver;
        // Ids come from a static counter starting at 1, one per instance.
        this.panelId = nextPanelId++;
        // The offset is 0.9 on z and -0.02 on y from the followed pose, and it is also handed to
        // HeadLocked.
        Vector3 vectorCreate = VectorFactory.createVector3(0.0f, -0.02f, 0.9f);
        Quaternion quaternion = new Quaternion(1.0f, 0.0f, 0.0f, 0.0f);
        this.panelPose = new Pose(vectorCreate, quaternion);
        Pose pose = worldPose;
        if (followedEntity != null) {
            // A given worldPose is used as is. Only without one is the pose derived from the
            // entity's Transform.
            if (pose == null) {
                EcsComponent component;
                try {
                    component = ComponentPool.getPooledComponent(followedEntity.dataModel, followedEntity, Transform.class);
                } catch (GetComponentException e) {
                    throw StringUtils.createReadError();
                } catch (Exception e2) {
                    throw StringUtils.componentLookupFailed(Transform.class, followedEntity, StringUtils.builderOf("Failed to get component "), e2);
                }
                Pose pose2 = EcsComponent.getTransformValue((Transform) component);
                Vector3 vector3 = pose2.t;
                // Only yaw is kept, so the panel stays upright when the followed entity tilts.
                Quaternion quaternion2 = pose2.q.removePitchAndRoll();
                pose = new Pose(vector3, quaternion2);
                Vector3 vector32 = pose.t;
                Quaternion quaternion3 = pose.q;
                Vector3 vector33 = this.panelPose.t;
                float f = quaternion3.x;
                float f2 = quaternion3.y;
                float f3 = quaternion3.z;
                // place the panel in front of the entity, facing away from it
                Vector3 vectorRotateVector = CoreHelpers.rotateVector(vector33, quaternion3.w, f2, f3, f);
                // With zero yaw and the entity at (0, 0, 0), the panel lands at (0, -0.02, 0.9).
                Vector3 vectorAdd = CoreHelpers.add(vector32, vectorRotateVector);
                Quaternion quaternionLookRotation = RotationUtils.lookRotation(CoreHelpers.subtract(vectorAdd, vector32), Vector3.Up);
                pose = new Pose(vectorAdd, quaternionLookRotation);
            }
            this.panelEntity = Entity$Companion.createWithComponents(EntityFactory.listOf(new EcsComponent[]{new Panel(MeshCollision.LineTest, this.panelId), new Transform(pose), new HeadLocked(this.panelPose)}));
        } else {
            // Without an entity to follow there is no HeadLocked, and panelPose itself serves as
            // the world pose when none is given.
            Pose pose3 = pose == null ? this.panelPose : pose;
            this.panelEntity = Entity$Companion.createWithComponents(EntityFactory.listOf(new EcsComponent[]{new Panel(MeshCollision.LineTest, this.panelId), new Transform(pose3)}));
        }
    }
}
