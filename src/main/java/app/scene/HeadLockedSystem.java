/*
 * Moves entities with an enabled HeadLocked component so they trail the viewer's position and yaw
 * with frame-rate independent exponential smoothing. Each tick reads the viewer pose and does
 * nothing until that pose is first away from the origin. For each matching entity, it strips the
 * component's headPose offset from the world pose, eases that frame toward the viewer's yaw-only
 * pose and reapplies headPose. If the entity has a TransformParent, the result is converted into
 * the parent's space before a Transform is written. Per-entity RotationState entries in
 * rotationStates give yaw hysteresis between minYawOffset and maxYawOffset.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;
import com.lorletix.guardiansetup.HeadLocked;

import java.util.Iterator;
import java.util.Map;

public final class HeadLockedSystem extends SystemBase {
    /**
     * Set once the viewer position is first nonzero. Until then tick returns before touching any
     * entity or lastFrameTimeNs.
     */
    public boolean initialized;
    /**
     * Updated only at the end of a full tick, so the first tick after initialization measures from
     * construction and relies on the 0.1 s clamp.
     */
    public long lastFrameTimeNs;
    public Pose viewerPose;
    /**
     * Keyed by entity; a RotationState is added the first time an enabled entity is processed.
     */
    public final Map rotationStates = ObjectFactory.newHashMap();

    public HeadLockedSystem() {
        this.viewerPose = new Pose();
        this.lastFrameTimeNs = System.nanoTime();
    }

    @Override
    public final void tick() {
        Pose viewerPose = getScene().getViewerPose();
        this.viewerPose = viewerPose;
        if (!this.initialized) {
            Vector3 viewerPosition = viewerPose.t;
            // An all-zero position is taken to mean tracking has not started.
            if (viewerPosition.x == 0.0f && viewerPosition.y == 0.0f && viewerPosition.z == 0.0f) {
                return;
            } else {
                this.initialized = true;
            }
        }
        long now = System.nanoTime();
        // The clamp keeps a long gap, for example 2 s, from moving entities further than a single
        // 0.1 s step would.
        float deltaSeconds = Math.min((now - this.lastFrameTimeNs) / 1.0E9f, 0.1f);
        Iterator it = SystemBase.queryEntities(EntityQuery.Companion, HeadLockedFilter.INSTANCE);
        while (it.hasNext()) {
            Entity entity = SystemBase.nextEntity(it);
            EcsComponent component;
            try {
                component = ComponentPool.getPooledComponent(entity.dataModel, entity, HeadLocked.class);
            } catch (GetComponentException e) {
                throw StringUtils.createReadError();
            } catch (Exception e) {
                throw StringUtils.componentLookupFailed(HeadLocked.class, entity, StringUtils.builderOf("Failed to get component "), e);
            }
            HeadLocked headLocked = (HeadLocked) component;
            // Disabled components are skipped but still recycled in the else branch.
            if (BooleanAttribute.readValue(headLocked.enabled)) {
                Pose worldPose = EntityPoses.getWorldPose(entity);
                headLocked.headPose.checkNotRecycled();
                headLocked.headPose.warnIfStale();
                // headFramePose is worldPose composed with the inverse of headPose: the frame
                // that, composed with headPose, gives the current world pose.
                Pose inverseHeadPose = headLocked.headPose.value.inverse();
                // headFramePose = worldPose * inverseHeadPose, written out component-wise
                Quaternion worldRotation = worldPose.q;
                Vector3 worldPosition = worldPose.t;
                float wx = worldRotation.x;
                float wy = worldRotation.y;
                float wz = worldRotation.z;
                float ww = worldRotation.w;
                float wtx = worldPosition.x;
                float wty = worldPosition.y;
                float wtz = worldPosition.z;
                Quaternion inverseHeadRotation = inverseHeadPose.q;
                Vector3 inverseHeadPosition = inverseHeadPose.t;
                float ix = inverseHeadRotation.x;
                float iy = inverseHeadRotation.y;
                float iz = inverseHeadRotation.z;
                float iw = inverseHeadRotation.w;
                float itx = inverseHeadPosition.x;
                float ity = inverseHeadPosition.y;
                float itz = inverseHeadPosition.z;
                float cx1 = CoreHelpers.productDifference(wy, itz, ww * itx, wz, ity);
                float cy1 = CoreHelpers.productDifference(wz, itx, ww * ity, wx, itz);
                float cz1 = CoreHelpers.productDifference(wx, ity, ww * itz, wy, itx);
                float negWx = -wx;
                float cw1 = CoreHelpers.productDifferenceSwap(ity, wy, itx * negWx, itz, wz);
                float rx1 = CoreHelpers.weightedSum(cx1, ww, negWx, cw1);
                float negWz = -wz;
                float negWy = -wy;
                float ry1 = CoreHelpers.productDifference(negWx, cz1, CoreHelpers.weightedSum(cy1, ww, negWy, cw1), negWz, cx1) + wty;
                Vector3 position1 = CoreHelpers.buildVector(CoreHelpers.productDifference(cx1, negWy, CoreHelpers.weightedSum(cz1, ww, cw1, negWz), cy1, negWx), wtz,
                        rx1 + negWz * cy1 - negWy * cz1 + wtx, ry1);
                float qx1 = CoreHelpers.productDifference(wy, iz, wx * iw, wz, iy) + ww * ix;
                float qy1 = CoreHelpers.productSum(wy, iw, negWx * iz, wz, ix) + ww * iy;
                float qz1 = CoreHelpers.productSum(wz, iw, wx * iy - wy * ix, ww, iz);
                Pose headFramePose = CoreHelpers.buildPose(position1, CoreHelpers.productDifferenceSwap(wy, iy, negWx * ix, wz, iz) + ww * iw, qx1, qy1, qz1);
                // Pitch and roll are removed, so entities turn only to follow the viewer's
                // heading.
                Pose viewerYawPose = new Pose(this.viewerPose.t, this.viewerPose.q.removePitchAndRoll());
                float headFrameYaw = headFramePose.q.toEuler().y;
                float viewerYaw = viewerYawPose.q.toEuler().y;
                // Java's % keeps the sign, so the result lies in (-360, 360), and the two checks
                // fold it into [-180, 180]. For example, 350 becomes -10 and -270 becomes 90.
                float yawDelta = (viewerYaw - headFrameYaw) % 360.0f;
                if (yawDelta > 180.0f) {
                    yawDelta -= 360.0f;
                }
                if (yawDelta < -180.0f) {
                    yawDelta += 360.0f;
                }
                Object state = this.rotationStates.get(entity);
                // A new state starts in following mode, aimed at the current viewer yaw.
                if (state == null) {
                    RotationState newState = new RotationState();
                    state = newState;
                    newState.lastRotation = viewerYawPose.q;
                    newState.following = true;
                    this.rotationStates.put(entity, state);
                }
                RotationState rotationState = (RotationState) state;
                float yawOffset = Math.abs(yawDelta);
                // Following starts above maxYawOffset and stops below minYawOffset, and between
                // the two the last mode holds. With min 5 and max 30, an offset of 20 keeps
                // whatever was set before.
                if (yawOffset > FloatAttribute.readFloat(headLocked.maxYawOffset)) {
                    rotationState.following = true;
                } else if (yawOffset < FloatAttribute.readFloat(headLocked.minYawOffset)) {
                    rotationState.following = false;
                }
                if (rotationState.following) {
                    // While not following, lastRotation stays frozen, so the entity keeps easing
                    // toward the older heading.
                    rotationState.lastRotation = viewerYawPose.q;
                }
                Quaternion currentRotation = headFramePose.q;
                Quaternion targetRotation = rotationState.lastRotation;
                // abs treats q and -q alike, since they are the same rotation, so the angle below
                // is the shorter one. The clamp keeps rounding above 1 out of acos.
                float dot = Math.abs(currentRotation.w * targetRotation.w + currentRotation.x * targetRotation.x + currentRotation.y * targetRotation.y + currentRotation.z * targetRotation.z);
                if (dot < 0.0f) {
                    dot = 0.0f;
                } else if (dot > 1.0f) {
                    dot = 1.0f;
                }
                // Below an angle of 1e-5 the current rotation is kept. Otherwise slerp uses t = 1
                // - exp(-rotationSpeed * dt); with speed 10 and dt 0.016 s, t is about 0.148, and
                // equal elapsed time gives equal progress at any frame rate.
                Quaternion nextRotation = 2.0f * ((float) Math.acos(dot)) <= 1.0E-5f ? headFramePose.q : headFramePose.q.slerp(rotationState.lastRotation, 1.0f - ((float) Math.exp((-FloatAttribute.readFloat(headLocked.rotationSpeed)) * deltaSeconds)));
                // Position eases the same way toward the viewer's position using positionSpeed.
                // The headPose offset is added afterwards, so the frame itself tracks the viewer.
                Pose smoothedPose = new Pose(headFramePose.t.lerp(viewerYawPose.t, 1.0f - ((float) Math.exp((-FloatAttribute.readFloat(headLocked.positionSpeed)) * deltaSeconds))), nextRotation);
                headLocked.headPose.checkNotRecycled();
                headLocked.headPose.warnIfStale();
                // Reapplying headPose puts the entity at its configured offset from the smoothed
                // frame.
                Pose headPose = headLocked.headPose.value;
                // goalPose = smoothedPose * headPose, written out component-wise
                Quaternion smoothedRotation = smoothedPose.q;
                Vector3 smoothedPosition = smoothedPose.t;
                float sx = smoothedRotation.x;
                float sy = smoothedRotation.y;
                float sz = smoothedRotation.z;
                float sw = smoothedRotation.w;
                float stx = smoothedPosition.x;
                float sty = smoothedPosition.y;
                float stz = smoothedPosition.z;
                Quaternion headRotation = headPose.q;
                Vector3 headPosition = headPose.t;
                float hx = headRotation.x;
                float hy = headRotation.y;
                float hz = headRotation.z;
                float hw = headRotation.w;
                float htx = headPosition.x;
                float hty = headPosition.y;
                float htz = headPosition.z;
                float cx2 = CoreHelpers.productDifference(sy, htz, sw * htx, sz, hty);
                float cy2 = CoreHelpers.productDifference(sz, htx, sw * hty, sx, htz);
                float cz2 = CoreHelpers.productDifference(sx, hty, sw * htz, sy, htx);
                float negSx = -sx;
                float cw2 = CoreHelpers.productDifferenceSwap(hty, sy, negSx * htx, htz, sz);
                float rx2 = CoreHelpers.weightedSum(cx2, sw, negSx, cw2);
                float negSz = -sz;
                float negSy = -sy;
                float ry2 = CoreHelpers.productDifference(negSx, cz2, CoreHelpers.weightedSum(cy2, sw, negSy, cw2), negSz, cx2) + sty;
                Vector3 position2 = CoreHelpers.buildVector(CoreHelpers.productDifference(cx2, negSy, CoreHelpers.weightedSum(cz2, sw, cw2, negSz), cy2, negSx), stz,
                        rx2 + negSz * cy2 - negSy * cz2 + stx, ry2);
                float qx2 = CoreHelpers.productDifference(sy, hz, sx * hw, sz, hy) + sw * hx;
                float qy2 = CoreHelpers.productSum(sy, hw, negSx * hz, sz, hx) + sw * hy;
                float qz2 = CoreHelpers.productSum(sz, hw, sx * hy - sy * hx, sw, hz);
                Pose goalPose = CoreHelpers.buildPose(position2, CoreHelpers.productDifferenceSwap(sy, hy, negSx * hx, sz, hz) + sw * hw, qx2, qy2, qz2);
                Object componentManager = ObjectFactory.getCurrentComponentManager();
                if (componentManager == null) {
                    throw StringUtils.nullValueError();
                }
                // Without a TransformParent, goalPose is written as a world pose.
                if (ComponentManager.hasComponent((ComponentManager) componentManager, entity, TransformParent.class)) {
                    EcsComponent parentComponent;
                    try {
                        parentComponent = ComponentPool.getPooledComponent(entity.dataModel, entity, TransformParent.class);
                    } catch (GetComponentException e) {
                        throw StringUtils.createReadError();
                    } catch (Exception e) {
                        throw StringUtils.componentLookupFailed(TransformParent.class, entity, StringUtils.builderOf("Failed to get component "), e);
                    }
                    TransformParent parent = (TransformParent) parentComponent;
                    // The parent's world pose is inverted so the world-space goal can be expressed
                    // relative to the parent before it is stored in Transform.
                    Pose parentInverse = EntityPoses.getWorldPose(EntityAttribute.readEntity(parent.entity$delegate)).inverse();
                    // goalPose = parentInverse * goalPose, moving the pose into the parent's space
                    Quaternion parentRotation = parentInverse.q;
                    Vector3 parentPosition = parentInverse.t;
                    float px = parentRotation.x;
                    float py = parentRotation.y;
                    float pz = parentRotation.z;
                    float pw = parentRotation.w;
                    float ptx = parentPosition.x;
                    float pty = parentPosition.y;
                    float ptz = parentPosition.z;
                    Quaternion goalRotation = goalPose.q;
                    Vector3 goalPosition = goalPose.t;
                    float gx = goalRotation.x;
                    float gy = goalRotation.y;
                    float gz = goalRotation.z;
                    float gw = goalRotation.w;
                    float gtx = goalPosition.x;
                    float gty = goalPosition.y;
                    float gtz = goalPosition.z;
                    float cx3 = CoreHelpers.productDifference(py, gtz, pw * gtx, pz, gty);
                    float cy3 = CoreHelpers.productDifference(pz, gtx, pw * gty, px, gtz);
                    float cz3 = CoreHelpers.productDifference(px, gty, pw * gtz, py, gtx);
                    float negPx = -px;
                    float cw3 = CoreHelpers.productDifferenceSwap(gty, py, negPx * gtx, gtz, pz);
                    float rx3 = CoreHelpers.weightedSum(cx3, pw, negPx, cw3);
                    float negPz = -pz;
                    float negPy = -py;
                    float ry3 = CoreHelpers.productDifference(negPx, cz3, CoreHelpers.weightedSum(cy3, pw, negPy, cw3), negPz, cx3) + pty;
                    Vector3 position3 = CoreHelpers.buildVector(CoreHelpers.productDifference(cx3, negPy, CoreHelpers.weightedSum(cz3, pw, cw3, negPz), cy3, negPx), ptz,
                            rx3 + negPz * cy3 - negPy * cz3 + ptx, ry3);
                    float qx3 = CoreHelpers.productDifference(py, gz, px * gw, pz, gy) + pw * gx;
                    float qy3 = CoreHelpers.productSum(py, gw, negPx * gz, pz, gx) + pw * gy;
                    float qz3 = CoreHelpers.productSum(pz, gw, px * gy - py * gx, pw, gz);
                    goalPose = CoreHelpers.buildPose(position3, CoreHelpers.productDifferenceSwap(py, gy, negPx * gx, pz, gz) + pw * gw, qx3, qy3, qz3);
                    parent.recycleIfPooled();
                }
                // Recycling comes after every read of headPose and before the Transform write,
                // which uses only goalPose.
                headLocked.recycleIfPooled();
                entity.setComponent(new Transform(goalPose));
            } else {
                headLocked.recycleIfPooled();
            }
        }
        // Reached only once initialized, so ticks skipped while waiting for tracking count toward
        // the first delta, which the 0.1 s clamp bounds.
        this.lastFrameTimeNs = now;
    }
}
