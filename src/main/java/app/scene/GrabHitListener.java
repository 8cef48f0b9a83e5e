/*
 * Starts a grab when a controller presses a grab button on an entity. It records the grab in two
 * maps on the shared GrabManager. When a press arrives, onInput checks several conditions in turn:
 * the button bits, whether this controller already holds a grab, whether the entity's Grabbable is
 * enabled, and whether the input entity carries a Controller component. If all pass, it computes
 * the grab's local hit point and facing sign and records the grab both ways in GrabManager. The
 * other listener callbacks do nothing.
 */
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

public final class GrabHitListener implements InputListener {
    /**
     * Shared owner of grabButtons and both grab maps that onInput writes into.
     */
    public final GrabManager grabManager;
    /**
     * The entity being grabbed; the entity passed to onInput is the controller doing the grabbing.
     */
    public final Entity entity;
    public final SceneObject sceneObject;

    public GrabHitListener(Entity entity, SceneObject sceneObject, GrabManager grabManager) {
        this.grabManager = grabManager;
        this.entity = entity;
        this.sceneObject = sceneObject;
    }

    /**
     * Entity changes, hits and hover events do not affect grabbing.
     */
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

    /**
     * Always returns false, whether or not a grab was recorded.
     */
    @Override
    public final boolean onInput(Entity entity, HitInfo hitInfo, SceneObject sceneObject, int changedButtons, int buttonState, long downTime) {
        Preconditions.checkNotNullParameter(sceneObject, 0);
        Preconditions.checkBothNotNull(hitInfo, entity);
        // The button bits must be set in both changedButtons and buttonState (a press) and match
        // grabButtons, and this controller must not already hold a grab.
        if ((changedButtons & buttonState & this.grabManager.grabButtons) != 0 && this.grabManager.grabbingInfo_.get(entity) == null) {
            EcsComponent component;
            try {
                // Reads the Grabbable on the target entity, not on the controller.
                component = ComponentPool.getPooledComponent(this.entity.dataModel, this.entity, Grabbable.class);
            } catch (GetComponentException e) {
                // Lookup failures are rethrown as errors rather than skipping the grab.
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Grabbable.class, this.entity, StringUtils.newBuilder("Failed to get component "), e);
            }
            if (BooleanAttribute.readValue(((Grabbable) component).enabled$delegate)) {
                // A missing component manager is an error, not a silent no-op.
                Object componentManager = ObjectFactory.getCurrentComponentManager();
                if (componentManager == null) {
                    throw StringUtils.createNullError();
                } else if (ComponentManager.hasComponent((ComponentManager) componentManager, entity, Controller.class)) {
                    Pose worldPose = EntityPoses.getWorldPose(this.entity);
                    Pose inverse = worldPose.inverse();
                    Quaternion inverseRotation = inverse.q;
                    // Moves the world-space hit point into the entity's local frame using the
                    // inverse world pose, so the grab offset stays fixed as the entity moves.
                    Vector3 localPoint = CoreHelpers.transformPoint(inverseRotation, inverse.t, hitInfo.point, inverseRotation.x);
                    Preconditions.checkNotNull(this.sceneObject);
                    boolean isPanel = this.sceneObject instanceof PanelSceneObject;
                    // Side of the entity the viewer is on; panels always use -1
                    float facing = -1.0f;
                    // Non-panel objects get their facing from which side of the entity the viewer
                    // stands on.
                    if (!isPanel) {
                        Pose viewerPose = this.grabManager.getScene().getViewerPose();
                        Quaternion worldRotation = worldPose.q;
                        float qx = worldRotation.x;
                        float qy = worldRotation.y;
                        float qz = worldRotation.z;
                        float qw = worldRotation.w;
                        float qwTimesZero = qw * 0.0f;
                        float qzTimesZero = qz * 0.0f;
                        float px = qwTimesZero + qy * 1.0f - qzTimesZero;
                        float py = qwTimesZero + qzTimesZero - qx * 1.0f;
                        float pzPart = CoreHelpers.weightedSum(qw, 1.0f, qx, 0.0f);
                        float qyTimesZero = qy * 0.0f;
                        float pz = pzPart - qyTimesZero;
                        float negQx = -qx;
                        float pw = negQx * 0.0f - qyTimesZero - 1.0f * qz;
                        // These expanded quaternion products rotate a local axis by the entity's
                        // world rotation.
                        float rotatedXPart = CoreHelpers.weightedSum(px, qw, negQx, pw);
                        float negQz = -qz;
                        float negQy = -qy;
                        float rotatedY = CoreHelpers.productDifference(negQx, pz, CoreHelpers.weightedSum(py, qw, negQy, pw), negQz, px);
                        float rotatedZ = CoreHelpers.productDifference(px, negQy, CoreHelpers.weightedSum(pz, qw, pw, negQz), py, negQx);
                        Vector3 viewerPosition = viewerPose.t;
                        Vector3 entityPosition = worldPose.t;
                        float dx = viewerPosition.x - entityPosition.x;
                        // Dot product of the viewer offset with that rotated axis; a value of zero
                        // or more gives facing 1, a negative value keeps -1.
                        if (!(CoreHelpers.productSum(viewerPosition.y - entityPosition.y, rotatedY, dx * (rotatedXPart + negQz * py - negQy * pz), viewerPosition.z - entityPosition.z, rotatedZ) < 0.0f)) {
                            facing = 1.0f;
                        }
                    }
                    // Keyed by controller, so the null check above allows at most one grab per
                    // controller.
                    this.grabManager.grabbingInfo_.put(entity, new GrabState(this.entity, localPoint, hitInfo.distance, facing));
                    // Reverse map from grabbed entity to its controller, kept alongside
                    // grabbingInfo_.
                    this.grabManager.grabbedEntityToGrabber_.put(this.entity, entity);
                }
            }
        }
        return false;
    }
}
