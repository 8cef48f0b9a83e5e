/*
 * Builds the entity for one guardian dialog panel and gives it a fresh id from a static counter.
 * The default pose, panelPose, is an offset of 0.9 on z and -0.02 on y with no rotation. With a
 * followed entity, the panel gets Panel, Transform and HeadLocked components, and HeadLocked
 * carries panelPose; without one, it gets only Panel and Transform. When a followed entity is
 * given but no world pose, the starting pose is worked out from that entity's transform.
 */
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
        // Ids start at 1 and rise by one per panel built: the first panel gets 1, the second gets
        // 2.
        this.panelId = nextPanelId++;
        Vector3 panelOffset = VectorFactory.createVector3(0.0f, -0.02f, 0.9f);
        Quaternion identityRotation = new Quaternion(1.0f, 0.0f, 0.0f, 0.0f);
        this.panelPose = new Pose(panelOffset, identityRotation);
        Pose pose = worldPose;
        if (followedEntity != null) {
            // A given worldPose is used as it is; only a missing one is computed from the followed
            // entity.
            if (pose == null) {
                EcsComponent component;
                try {
                    component = ComponentPool.getPooledComponent(followedEntity.dataModel, followedEntity, Transform.class);
                } catch (GetComponentException e) {
                    throw StringUtils.createReadError();
                } catch (Exception e) {
                    throw StringUtils.componentLookupFailed(Transform.class, followedEntity, StringUtils.builderOf("Failed to get component "), e);
                }
                Pose entityPose = EcsComponent.getTransformValue((Transform) component);
                Vector3 entityPosition = entityPose.t;
                // Keeping only the yaw holds the panel upright even when the followed entity is
                // pitched or rolled.
                Quaternion entityYaw = entityPose.q.removePitchAndRoll();
                pose = new Pose(entityPosition, entityYaw);
                // place the panel in front of the entity, facing away from it
                Vector3 rotatedOffset = CoreHelpers.rotateVector(this.panelPose.t, pose.q.w, pose.q.y, pose.q.z, pose.q.x);
                // Example: an entity at the origin with no yaw puts the panel at (0, -0.02, 0.9).
                Vector3 panelPosition = CoreHelpers.add(pose.t, rotatedOffset);
                Quaternion panelRotation = RotationUtils.lookRotation(CoreHelpers.subtract(panelPosition, pose.t), Vector3.Up);
                pose = new Pose(panelPosition, panelRotation);
            }
            this.panelEntity = Entity$Companion.createWithComponents(EntityFactory.listOf(new EcsComponent[]{new Panel(MeshCollision.LineTest, this.panelId), new Transform(pose), new HeadLocked(this.panelPose)}));
        } else {
            // With no followed entity and no worldPose, the panel sits at panelPose itself.
            Pose pose3 = pose == null ? this.panelPose : pose;
            this.panelEntity = Entity$Companion.createWithComponents(EntityFactory.listOf(new EcsComponent[]{new Panel(MeshCollision.LineTest, this.panelId), new Transform(pose3)}));
        }
    }
}
