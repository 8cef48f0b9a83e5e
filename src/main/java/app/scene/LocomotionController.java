/*
 * Turns one hand's thumbstick input into teleports and snap turns of the view. Callers pass a hand
 * through tryMode, which wraps handleThumbstick. That method finds the local avatar through
 * LocalPlayerSystem, reads that hand's Controller, and advances turnState, the field kept across
 * calls that holds the current step. A fresh up push starts aiming: each later call casts a
 * gravity arc from the hand, shows a cursor on valid ground while the stick is held up, and
 * teleports there on release. A fresh sideways push waits for the release and then shifts the view
 * origin by a 45 degree step.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneAudioAsset;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.AvatarBody;
import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.SupportsLocomotion;
import com.meta.spatial.toolkit.Transform;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

/**
 * Handles thumbstick teleport and 45 degree snap turns for the local avatar. mode picks the hands
 * whose thumbsticks are read (InputMode). turnState is the step: LEFT means idle, RIGHT means
 * aiming with the left hand, TURN_RIGHT means aiming with the right hand, and TURN_LEFT means
 * waiting for a sideways release.
 */
public final class LocomotionController extends SystemBase {
    public final Integer mode;
    /**
     * Fixed at true, so in the idle step only the flags map can stop a snap turn from starting.
     */
    public final boolean canLocomote = true;
    /**
     * Kept between calls, so a teleport or turn started on one call is finished on a later one; it
     * starts at LEFT and returns there after each finished action.
     */
    public Integer turnState;
    public final LazyValue teleportSound;
    /**
     * Created on the first aim that finds a valid target and destroyed after each release;
     * cursorMesh is loaded once and reused for later cursors.
     */
    public SceneObject cursor;
    public SceneMesh cursorMesh;
    /**
     * Hand entities mapped to TRUE cannot start a teleport or a turn. This class only reads the
     * map; each tick resets the TRUE entries.
     */
    public final Map<Entity, Boolean> flags;

    /**
     * The default mode is RIGHT.
     */
    public LocomotionController() {
        this(DeviceConfigConstants.RIGHT);
    }

    public LocomotionController(Integer mode) {
        super();
        Preconditions.checkNotNullParameter(mode, 0);
        this.mode = mode;
        this.turnState = DeviceConfigConstants.LEFT;
        this.teleportSound = LazyFactory.create(TeleportAudioFactory.INSTANCE);
        this.flags = ObjectFactory.newMap();
    }

    /**
     * Reads the hand that the input mode names (PREFERRED the right, FALLBACK the left) and
     * returns true when its input was consumed.
     */
    public static boolean tryMode(LocomotionController this_, Integer inputMode) {
        // Wraps the checked IOException in UncheckedIOException so callers need not declare it;
        // the boolean result passes through unchanged.
        try {
            return handleThumbstick(this_, inputMode);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Advances the locomotion state for requestedHand and returns true when the input was
     * consumed. Any value other than RIGHT reads the left hand. Component lookup failures are
     * rethrown.
     */
    public static final boolean handleThumbstick(LocomotionController this_, Integer requestedHand) throws IOException {
        Entity avatarEntity;
        AvatarBody avatarBody;
        Entity handEntity;
        Controller controller;
        Transform transform;
        // Any missing link, whether no LocalPlayerSystem or no avatar, leaves avatarBody null; the
        // call then returns false without touching turnState.
        LocalPlayerSystem localPlayerSystem = (LocalPlayerSystem) this_.getSystemManager().systemDAG.findSystem(ObjectFactory.classKeyOf(LocalPlayerSystem.class));
        if (localPlayerSystem == null || (avatarEntity = localPlayerSystem.localPlayerAvatar_) == null) {
            avatarBody = null;
        } else {
            try {
                avatarBody = (AvatarBody) ComponentPool.getPooledComponent(avatarEntity.dataModel, avatarEntity, AvatarBody.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(AvatarBody.class, avatarEntity, StringUtils.builderOf("Failed to get component "), e);
            }
        }
        // This default survives only when the left-hand teleport check below succeeds, because
        // every other outcome overwrites it or returns early.
        Integer nextState = DeviceConfigConstants.RIGHT;
        // Only RIGHT selects the right hand; LEFT or any other value reads the left hand.
        if (requestedHand.equals(DeviceConfigConstants.RIGHT)) {
            if (avatarBody == null) {
                handEntity = null;
            } else {
                Entity readEntity = EntityAttribute.readEntity(avatarBody.rightHand$delegate);
                // The hand entity is read before the pooled component is recycled, so nothing from
                // avatarBody is used after this call.
                avatarBody.recycleIfPooled();
                handEntity = readEntity;
            }
        } else if (avatarBody == null) {
            handEntity = null;
        } else {
            Entity readEntity2 = EntityAttribute.readEntity(avatarBody.leftHand$delegate);
            avatarBody.recycleIfPooled();
            handEntity = readEntity2;
        }
        // A hand attribute that is unset compares equal to the empty entity, so there is nothing
        // to read and the input is not consumed.
        if (handEntity == null || handEntity.equals(Entity$Companion.createEmpty())) {
            return false;
        }
        // Idle step. Example: a stick held up for several frames keeps ThumbLU set in buttonState,
        // but changedButtons has it only on the first frame, so only the first call starts a
        // teleport.
        if (this_.turnState.equals(DeviceConfigConstants.LEFT)) {
            try {
                controller = (Controller) ComponentPool.getPooledComponent(handEntity.dataModel, handEntity, Controller.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Controller.class, handEntity, StringUtils.builderOf("Failed to get component "), e);
            }
            // buttonState & changedButtons keeps only buttons that just went down, so holding the
            // stick does not retrigger a mode.
            // thumbstick pushed up on the left hand starts a teleport
            boolean startsLeftTeleport = requestedHand.equals(DeviceConfigConstants.LEFT)
                    && (ControllerButtons.ButtonThumbLU & (IntAttribute.readInt(controller.buttonState$delegate) & IntAttribute.readInt(controller.changedButtons$delegate))) != 0
                    && !Boolean.TRUE.equals(this_.flags.get(handEntity));
            // Holds 0 or 1 and is tested only when the left teleport did not start, so one call
            // starts at most one action.
            int startsRightTeleport = 0;
            if (!startsLeftTeleport && requestedHand.equals(DeviceConfigConstants.RIGHT)
                    && (ControllerButtons.ButtonThumbRU & (IntAttribute.readInt(controller.buttonState$delegate) & IntAttribute.readInt(controller.changedButtons$delegate))) != 0
                    && !Boolean.TRUE.equals(this_.flags.get(handEntity))) {
                startsRightTeleport = 1;
            }
            // thumbstick pushed sideways starts a snap turn
            boolean startsTurn = false;
            // Because canLocomote is true, a hand flagged TRUE skips the turn check and startsTurn
            // stays false.
            if (!Boolean.TRUE.equals(this_.flags.get(handEntity)) || !this_.canLocomote) {
                if (requestedHand.equals(DeviceConfigConstants.RIGHT)) {
                    startsTurn = ((ControllerButtons.ButtonThumbRR | ControllerButtons.ButtonThumbRL) & (IntAttribute.readInt(controller.buttonState$delegate) & IntAttribute.readInt(controller.changedButtons$delegate))) != 0;
                } else if (requestedHand.equals(DeviceConfigConstants.LEFT)) {
                    startsTurn = ((ControllerButtons.ButtonThumbLR | ControllerButtons.ButtonThumbLL) & (IntAttribute.readInt(controller.buttonState$delegate) & IntAttribute.readInt(controller.changedButtons$delegate))) != 0;
                }
            }
            controller.recycleIfPooled();
            // The order of priority is left teleport, then right teleport, then turn; with none of
            // them the call returns false and the step stays idle. Example: if up and right are
            // both newly pressed on the right hand, turnState becomes TURN_RIGHT and the turn is
            // ignored.
            if (!startsLeftTeleport) {
                if (startsRightTeleport != 0) {
                    nextState = DeviceConfigConstants.TURN_RIGHT;
                } else {
                    if (!startsTurn) {
                        return false;
                    }
                    nextState = DeviceConfigConstants.TURN_LEFT;
                }
            }
            this_.turnState = nextState;
            return true;
        }
        // The aiming branch runs only when the aiming step matches the hand: TURN_RIGHT with
        // RIGHT, or RIGHT with LEFT. A mismatch, such as aiming with the right hand while the left
        // is read, returns false unless the step is TURN_LEFT.
        if (this_.turnState.equals(DeviceConfigConstants.TURN_RIGHT) ? !requestedHand.equals(DeviceConfigConstants.RIGHT) : !(this_.turnState.equals(DeviceConfigConstants.RIGHT) && requestedHand.equals(DeviceConfigConstants.LEFT))) {
            if (!this_.turnState.equals(DeviceConfigConstants.TURN_LEFT)) {
                return false;
            }
            // The waiting-for-release step reads whichever hand is requested, not only the hand
            // that started the turn.
            try {
                controller = (Controller) ComponentPool.getPooledComponent(handEntity.dataModel, handEntity, Controller.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Controller.class, handEntity, StringUtils.builderOf("Failed to get component "), e);
            }
            // The turn fires on release, so a held stick turns only once. If both directions are
            // released in the same call, the left one wins; if neither is, the call returns false
            // and the step stays TURN_LEFT for a later call.
            boolean leftReleased = requestedHand.equals(DeviceConfigConstants.RIGHT) ? controller.isReleased(ControllerButtons.ButtonThumbRL) : requestedHand.equals(DeviceConfigConstants.LEFT) && controller.isReleased(ControllerButtons.ButtonThumbLL);
            boolean rightReleased = requestedHand.equals(DeviceConfigConstants.RIGHT) ? controller.isReleased(ControllerButtons.ButtonThumbRR) : requestedHand.equals(DeviceConfigConstants.LEFT) && controller.isReleased(ControllerButtons.ButtonThumbLR);
            controller.recycleIfPooled();
            if (leftReleased) {
                this_.getScene().updateViewOrigin(0.0f, -45.0f);
            } else {
                if (!rightReleased) {
                    return false;
                }
                this_.getScene().updateViewOrigin(0.0f, 45.0f);
            }
        } else {
            try {
                controller = (Controller) ComponentPool.getPooledComponent(handEntity.dataModel, handEntity, Controller.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Controller.class, handEntity, StringUtils.builderOf("Failed to get component "), e);
            }
            // This reads buttonState alone, so it is true on every frame the stick is up, not only
            // the first.
            boolean upHeld = StringUtils.toBoolean((ControllerButtons.ButtonThumbRU | ControllerButtons.ButtonThumbLU) & IntAttribute.readInt(controller.buttonState$delegate));
            try {
                transform = (Transform) ComponentPool.getPooledComponent(handEntity.dataModel, handEntity, Transform.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(Transform.class, handEntity, StringUtils.builderOf("Failed to get component "), e);
            }
            Pose transformValue = EcsComponent.getTransformValue(transform);
            Vector3 zero = new Vector3(0.0f, 0.0f, 0.0f);
            Quaternion handRotation = transformValue.q;
            Vector3 handPosition = transformValue.t;
            float qx = handRotation.x;
            float qy = handRotation.y;
            float qz = handRotation.z;
            float qw = handRotation.w;
            // transform the local origin of the hand into world space to get the arc start
            float m = CoreHelpers.productDifference(qy, zero.z, qw * zero.x, qz, zero.y);
            float m2 = CoreHelpers.productDifference(qz, zero.x, qw * zero.y, qx, zero.z);
            float m3 = CoreHelpers.productDifference(qx, zero.y, qw * zero.z, qy, zero.x);
            float negX = -qx;
            float m4 = CoreHelpers.productDifferenceSwap(zero.y, qy, zero.x * negX, zero.z, qz);
            float m5 = CoreHelpers.weightedSum(m, qw, negX, m4);
            float negZ = -qz;
            float negY = -qy;
            float m6 = CoreHelpers.productDifference(negX, m3, CoreHelpers.weightedSum(m2, qw, negY, m4), negZ, m) + handPosition.y;
            Vector3 arcStart = CoreHelpers.buildVector(CoreHelpers.productDifference(m, negY, CoreHelpers.weightedSum(m3, qw, m4, negZ), m2, negX), handPosition.z, m5 + negZ * m2 - negY * m3 + handPosition.x, m6);
            Quaternion aimRotation = EcsComponent.getTransformValue(transform).q;
            // The arc leaves the hand at speed 7.5 along its local z axis, turned into world space
            // by the hand rotation, and falls under a gravity of 9.8 along negative y.
            Vector3 localLaunchVelocity = new Vector3(0.0f, 0.0f, 7.5f);
            Vector3 launchVelocity = CoreHelpers.rotateVector(localLaunchVelocity, aimRotation.w, aimRotation.y, aimRotation.z, aimRotation.x);
            // When the stick is not held up, the arc is drawn in a color with alpha 0, so it is
            // invisible.
            HitInfo hitInfoRayArcIntersect = this_.getScene().rayArcIntersect(arcStart, launchVelocity, new Vector3(0.0f, -9.8f, 0.0f), 32, upHeld ? Color.valueOf(0.9f, 0.9f, 1.0f, 0.9f) : Color.valueOf(0.0f, 0.0f, 0.0f, 0.0f));
            Entity entity = hitInfoRayArcIntersect != null ? hitInfoRayArcIntersect.entity : null;
            boolean hasComponent = false;
            if (entity != null) {
                ComponentManager componentManager = ObjectFactory.getComponentManager();
                if (componentManager == null) {
                    throw StringUtils.createNullError();
                }
                hasComponent = ComponentManager.hasComponent(componentManager, entity, SupportsLocomotion.class);
            }
            // only mostly upward-facing surfaces that support locomotion are valid targets
            if (hitInfoRayArcIntersect == null || !hasComponent || hitInfoRayArcIntersect.normal.y <= 0.707f) {
                SceneObject sceneObject = this_.cursor;
                if (sceneObject != null) {
                    sceneObject.setIsVisible(false);
                }
                hitInfoRayArcIntersect = null;
            } else if (upHeld) {
                // The mesh is created once and kept; the cursor object is created again for each
                // aim.
                if (this_.cursorMesh == null) {
                    this_.cursorMesh = new SceneMesh("data/common/locomotion_cursor.glb", "", -1);
                }
                SceneObject sceneObject2 = this_.cursor;
                if (sceneObject2 == null) {
                    Scene scene = this_.getScene();
                    Preconditions.checkNotNull(scene);
                    SceneMesh sceneMesh = this_.cursorMesh;
                    Preconditions.checkNotNull(sceneMesh);
                    sceneObject2 = new SceneObject(scene, sceneMesh, "cursor", null);
                    this_.cursor = sceneObject2;
                }
                sceneObject2.setIsVisible(true);
                SceneObject sceneObject3 = this_.cursor;
                if (sceneObject3 != null) {
                    Vector3 hitPoint = hitInfoRayArcIntersect.point;
                    // The cursor is raised 0.005 above the hit point.
                    sceneObject3.setPosition(hitPoint.x, hitPoint.y + 0.005f, hitPoint.z);
                }
            }
            // Read before the controller is recycled on the next line.
            boolean upReleased = controller.isReleased(ControllerButtons.ButtonThumbRU | ControllerButtons.ButtonThumbLU);
            controller.recycleIfPooled();
            transform.recycleIfPooled();
            // Still aiming: the call returns true while the stick is up, so the input counts as
            // consumed, and turnState stays in the aiming step for the next call.
            if (!upReleased) {
                return upHeld;
            }
            // A release with no valid target ends the aim without moving the view.
            if (hitInfoRayArcIntersect != null) {
                this_.getScene().playSound((SceneAudioAsset) this_.teleportSound.getValue(), 0.5f);
                Scene scene2 = this_.getScene();
                Vector3 hitPoint = hitInfoRayArcIntersect.point;
                scene2.setViewOrigin(hitPoint.x, hitPoint.y, hitPoint.z);
            }
            // The cursor is destroyed and cleared so the next aim builds a new one; cursorMesh is
            // kept.
            SceneObject sceneObject4 = this_.cursor;
            if (sceneObject4 != null) {
                sceneObject4.destroy();
            }
            this_.cursor = null;
        }
        // Returns to idle after a finished snap turn or a teleport release, and reports the input
        // as consumed.
        this_.turnState = DeviceConfigConstants.LEFT;
        return true;
    }
}
