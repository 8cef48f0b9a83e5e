package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.AvatarBody;
import com.meta.spatial.toolkit.Transform;

/**
 * Holds the pointing direction the setup engine imposes on each hand, or null where the hand
 * points as tracked. The engine sets and clears them through SetupDialogMgr; each tick turns the
 * local player's hand with an override to look along it, keeping the tracked position, so what
 * aims with that hand follows the override.
 */
public final class HandDirectionSystem extends SystemBase {
    public Vector3 leftOverride;
    public Vector3 rightOverride;

    @Override
    public void tick() {
        LocalPlayerSystem player = (LocalPlayerSystem) getSystemManager().systemDAG.findSystem(ObjectFactory.classKeyOf(LocalPlayerSystem.class));
        Entity avatar = player != null ? player.localPlayerAvatar_ : null;
        if (avatar == null || (leftOverride == null && rightOverride == null)) {
            return;
        }
        AvatarBody body = (AvatarBody) ComponentPool.getPooledComponent(avatar.dataModel, avatar, AvatarBody.class);
        Entity left = EntityAttribute.readEntity(body.leftHand$delegate);
        Entity right = EntityAttribute.readEntity(body.rightHand$delegate);
        body.recycleIfPooled();
        point(left, leftOverride);
        point(right, rightOverride);
    }

    private static void point(Entity hand, Vector3 direction) {
        if (direction == null || hand.equals(Entity$Companion.createEmpty())) {
            return;
        }
        Transform transform = (Transform) ComponentPool.getPooledComponent(hand.dataModel, hand, Transform.class);
        hand.setComponent(new Transform(new Pose(EcsComponent.getTransformValue(transform).t, RotationUtils.lookRotation(direction, Vector3.Up))));
        transform.recycleIfPooled();
    }
}
