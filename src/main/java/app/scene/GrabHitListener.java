package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.Grabbable;

import java.util.AbstractMap;

/**
 * Starts a grab of its entity when a controller presses a grab button over it.
 */
public final class GrabHitListener implements PanelInputListener3 {
    public final GrabManager grabManager;
    public final Entity entity;
    public final SceneObject sceneObject;

    public GrabHitListener(Entity entity, SceneObject sceneObject, GrabManager grabManager) {
        this.grabManager = grabManager;
        this.entity = entity;
        this.sceneObject = sceneObject;
    }

    @Override
    public final void onEntityChanged(Entity entity, SceneObject sceneObject) {
    }

    @Override
    public final void onHit(HitInfo hitInfo) {
    }

    @Override
    public final void onHoverEnter() {
    }

    @Override
    public final void onHoverExit() {
    }

    @Override
    public final boolean onInput(Entity entity, HitInfo hitInfo, SceneObject sceneObject, int i, int i2, long j) {
        Preconditions.checkNotNullParameter(sceneObject, 0);
        Preconditions.checkBothNotNull(hitInfo, entity);
        GrabManager grabManager2 = this.grabManager;
        // The button bits must be set in both i and i2 and match grabButtons, and this controller
        // must not already hold a grab.
        if ((i & i2 & grabManager2.grabButtons) != 0 && grabManager2.grabbingInfo_.get(entity) == null) {
            Entity entity1 = this.entity;
            EcsComponent component;
            try {
                // A missing Grabbable component throws instead of skipping the grab.
                component = ComponentPool.getPooledComponent(entity1.dataModel, entity1, Grabbable.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Grabbable.class, entity1, StringUtils.newBuilder("Failed to get component "), e);
            }
            // A disabled Grabbable ignores the press.
            if (BooleanAttribute.readValue(((Grabbable) component).enabled$delegate)) {
                Object componentManager = ObjectFactory.getCurrentComponentManager();
                if (componentManager == null) {
                    throw StringUtils.createNullError();
                } else if (ComponentManager.hasComponent((ComponentManager) componentManager, entity, Controller.class)) {
                    Pose worldPose = EntityPoses.getWorldPose(this.entity);
                    AbstractMap grabbingInfo = this.grabManager.grabbingInfo_;
                    Entity entity2 = this.entity;
                    float f = hitInfo.distance;
                    Pose inverse = worldPose.inverse();
                    Vector3 vector3 = hitInfo.point;
                    Quaternion quaternion = inverse.q;
                    // The hit point is stored in the entity's local space, so the grab offset
                    // follows the entity when it moves or turns.
                    Vector3 localPoint = CoreHelpers.transformPoint(quaternion, inverse.t, vector3, quaternion.x);
                    SystemBase system = this.grabManager;
                    SceneObject grabbedObject = this.sceneObject;
                    Preconditions.checkNotNull(grabbedObject);
                    boolean isPanel = grabbedObject instanceof PanelSceneObject;
                    // Side of the entity the viewer is on; panels always use -1
                    float f2 = -1.0f;
                    if (!isPanel) {
                        Pose viewerPose = system.getScene().getViewerPose();
                        Quaternion quaternion2 = worldPose.q;
                        float f4 = quaternion2.x;
                        float f5 = quaternion2.y;
                        float f6 = quaternion2.z;
                        float f7 = quaternion2.w;
                        // Rotate a fixed axis by the entity's world rotation.
                        float f8 = f7 * 0.0f;
                        float f9 = f6 * 0.0f;
                        float f10 = f8 + f5 * 1.0f - f9;
                        float f11 = f8 + f9 - f4 * 1.0f;
                        float A01 = CoreHelpers.weightedSum(f7, 1.0f, f4, 0.0f);
                        float f12 = f5 * 0.0f;
                        float f13 = A01 - f12;
                        float f14 = -f4;
                        float f15 = f14 * 0.0f - f12 - 1.0f * f6;
                        float f16 = CoreHelpers.weightedSum(f10, f7, f14, f15);
                        float f17 = -f6;
                        float f18 = -f5;
                        float A012 = CoreHelpers.productDifference(f14, f13, CoreHelpers.weightedSum(f11, f7, f18, f15), f17, f10);
                        float A013 = CoreHelpers.productDifference(f10, f18, CoreHelpers.weightedSum(f13, f7, f15, f17), f11, f14);
                        Vector3 viewerPosition = viewerPose.t;
                        Vector3 entityPosition = worldPose.t;
                        float dx = viewerPosition.x - entityPosition.x;
                        // A negative dot product of viewer offset and rotated axis gives -1; zero
                        // or positive gives 1.
                        if (!(CoreHelpers.productSum(viewerPosition.y - entityPosition.y, A012, dx * (f16 + f17 * f11 - f18 * f13), viewerPosition.z - entityPosition.z, A013) < 0.0f)) {
                            f2 = 1.0f;
                        }
                    }
                    // Grab state is keyed by the grabbing controller, which blocks a second grab
                    // from that controller.
                    grabbingInfo.put(entity, new GrabState(entity2, localPoint, f, f2));
                    // Reverse lookup from grabbed entity to its controller.
                    this.grabManager.grabbedEntityToGrabber_.put(this.entity, entity);
                }
            }
        }
        // Always returns false, even after a grab starts.
        return false;
    }
}
