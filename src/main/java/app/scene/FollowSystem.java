/*
 * Eases each entity matched by FollowableSetup toward a pose set by its Followable component, once
 * per tick. For an active follower whose target has a Transform, tick reads both world poses
 * through EntityPoses and picks a facing rotation from the follow type. It places a goal at the
 * target plus the rotated, angle-clamped offset, pulled in to the tolerance radius. The follower
 * moves toward that goal by a frame-rate independent factor, is converted into its parent's space
 * when it has a TransformParent, and is written back as a new Transform. lastTime carries the
 * previous tick's clock between calls.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.FollowableType;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;

import java.util.Iterator;

public final class FollowSystem extends SystemBase {
   /**
    * Set at construction, so the first tick's interval is measured from when the system was built,
    * still subject to the 0.1 second cap.
    */
   public long lastTime = System.currentTimeMillis();

   @Override
   public final void tick() {
      long now = System.currentTimeMillis();
      // elapsed seconds since the last tick, capped at 0.1
      float deltaSeconds = Math.min((now - this.lastTime) / 1000.0F, 0.1F);
      Iterator iterator = SystemBase.queryEntities(EntityQuery.Companion, FollowableSetup.INSTANCE);

      while (iterator.hasNext()) {
         Entity entity = SystemBase.nextEntity(iterator);
         EcsComponent component;
         try {
            component = ComponentPool.getPooledComponent(entity.dataModel, entity, Followable.class);
         } catch (GetComponentException e) {
            throw StringUtils.createReadError();
         } catch (Exception e) {
            throw StringUtils.componentLookupFailed(Followable.class, entity, StringUtils.builderOf("Failed to get component "), e);
         }
         Followable followable = (Followable) component;
         // An entity is only moved when it is active and its target differs from
         // Entity$Companion.createEmpty(). Skipped entities still have their Followable recycled
         // below.
         if (BooleanAttribute.readValue(followable.active$delegate)
               && !Preconditions.areEqual(EntityAttribute.readEntity(followable.target$delegate), Entity$Companion.createEmpty())) {
            Entity target = EntityAttribute.readEntity(followable.target$delegate);
            Object store = ObjectFactory.getCurrentComponentManager();
            if (store == null) {
               throw StringUtils.createNullError();
            }
            // A target without a Transform is skipped without error, and the follower keeps its
            // pose this tick.
            if (ComponentManager.hasComponent((ComponentManager) store, target, Transform.class)) {
               // Both are world poses, so the follower and its target may sit under different
               // parents.
               Pose pose = EntityPoses.getWorldPose(entity);
               Pose targetPose = EntityPoses.getWorldPose(EntityAttribute.readEntity(followable.target$delegate));
               // direction points from the follower to the target and only shapes the facing
               // rotation, not the position.
               Vector3 direction = CoreHelpers.subtract(targetPose.t, pose.t).normalize();
               EnumAttribute typeAttribute = followable.type$delegate;
               // Each attribute read is guarded by checkNotRecycled and warnIfStale; the offset is
               // guarded twice because it is read twice below.
               typeAttribute.checkNotRecycled();
               typeAttribute.warnIfStale();
               // Ordinal 0 uses lookRotation with Up, and ordinal 1 turns only about the vertical axis.
               // Any other FollowableType throws, so a new constant needs its own branch here.
               int ordinal = ((FollowableType) typeAttribute.value).ordinal();
               Quaternion facing;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     throw new InvalidFilterException(0);
                  }
                  facing = new RotationUtils().yawRotation(direction);
               } else {
                  facing = RotationUtils.lookRotation(direction, Vector3.Up);
               }

               PoseAttribute offsetAttribute = followable.offset$delegate;
               offsetAttribute.checkNotRecycled();
               offsetAttribute.warnIfStale();
               Quaternion offsetRotation = offsetAttribute.value.q.normalize();
               float x = facing.x;
               float y = facing.y;
               float z = facing.z;
               float w = facing.w;
               float x1 = offsetRotation.x;
               float y1 = offsetRotation.y;
               float z1 = offsetRotation.z;
               float w1 = offsetRotation.w;
               // facing rotation combined with the offset rotation
               float rotationX = CoreHelpers.productDifference(y, z1, x * w1, z, y1) + w * x1;
               float negX = -x;
               float rotationY = CoreHelpers.productSum(y, w1, negX * z1, z, x1) + w * y1;
               float rotationZ = CoreHelpers.productSum(z, w1, x * y1 - y * x1, w, z1);
               float rotationW = CoreHelpers.productDifferenceSwap(y, y1, negX * x1, z, z1) + w * w1;
               // The terms follow a quaternion product of facing times offset rotation, and the
               // values are passed with W first.
               Quaternion rotation = new Quaternion(rotationW, rotationX, rotationY, rotationZ);
               Quaternion targetRotation = targetPose.q;
               PoseAttribute translationAttribute = followable.offset$delegate;
               translationAttribute.checkNotRecycled();
               translationAttribute.warnIfStale();
               Vector3 offsetTranslation = translationAttribute.value.t;
               float x2 = targetRotation.x;
               float y2 = targetRotation.y;
               float z2 = targetRotation.z;
               // Rotating the offset translation by the target's rotation keeps the follower at
               // the same place relative to the way the target faces.
               Vector3 clampedOffset = AngleLimiter.clamp(
                  CoreHelpers.rotateVector(offsetTranslation, targetRotation.w, y2, z2, x2),
                  FloatAttribute.readFloat(followable.minAngle$delegate),
                  FloatAttribute.readFloat(followable.maxAngle$delegate)
               );
               Vector3 desiredPosition = CoreHelpers.add(targetPose.t, clampedOffset);
               // Inside the tolerance, position stays pose.t and only the rotation is eased; for
               // example, distance 0.3 with tolerance 0.5 leaves the position unmoved.
               float distance = pose.t.distanceTo(desiredPosition);
               Vector3 position = pose.t;
               // outside the tolerance, move to the edge of the tolerance radius around the desired position
               if (distance > FloatAttribute.readFloat(followable.tolerance$delegate)) {
                  Vector3 toDesired = CoreHelpers.subtract(desiredPosition, pose.t);
                  Vector3 fromDesired = VectorFactory.createVector(-toDesired.x, -toDesired.y, -toDesired.z);
                  // ratio places the new position on the line from the goal back toward the
                  // follower: distance 2 and tolerance 0.5 give 0.25, leaving it 0.5 from the
                  // goal.
                  float ratio = FloatAttribute.readFloat(followable.tolerance$delegate) / distance;
                  position = CoreHelpers.add(desiredPosition, CoreHelpers.scaleVector(fromDesired, fromDesired.x, ratio));
               }

               Pose goalPose = new Pose(position, rotation);
               // frame-rate independent smoothing factor, scaled by the follow speed
               float blend = (1.0F - (float) Math.pow(1.0 - 0.15000000596046448, deltaSeconds / 0.016666668F))
                     * FloatAttribute.readFloat(followable.speed$delegate);
               Vector3 smoothedPosition = pose.t.lerp(goalPose.t, blend);
               Quaternion smoothedRotation = pose.q.slerp(goalPose.q, blend);
               Pose smoothedPose = new Pose(smoothedPosition, smoothedRotation);
               Object entityStore = ObjectFactory.getCurrentComponentManager();
               if (entityStore == null) {
                  throw StringUtils.createNullError();
               }
               // Transform holds a pose relative to the parent, so storing the world pose
               // unchanged would offset a parented follower by its parent's pose.
               if (ComponentManager.hasComponent((ComponentManager) entityStore, entity, TransformParent.class)) {
                  EcsComponent parentComponent;
                  try {
                     parentComponent = ComponentPool.getPooledComponent(entity.dataModel, entity, TransformParent.class);
                  } catch (GetComponentException e) {
                     throw StringUtils.createReadError();
                  } catch (Exception e) {
                     throw StringUtils.componentLookupFailed(TransformParent.class, entity, StringUtils.builderOf("Failed to get component "), e);
                  }
                  TransformParent parent = (TransformParent) parentComponent;
                  // convert the world pose into the parent's local space
                  Pose parentInverse = EntityPoses.getWorldPose(EntityAttribute.readEntity(parent.entity$delegate)).inverse();
                  Quaternion inverseRotation = parentInverse.q;
                  Vector3 inverseTranslation = parentInverse.t;
                  float x3 = inverseRotation.x;
                  float y3 = inverseRotation.y;
                  float z3 = inverseRotation.z;
                  float w2 = inverseRotation.w;
                  float x4 = inverseTranslation.x;
                  float y4 = inverseTranslation.y;
                  float z4 = inverseTranslation.z;
                  Quaternion worldRotation = smoothedPose.q;
                  Vector3 worldTranslation = smoothedPose.t;
                  float x5 = worldRotation.x;
                  float y5 = worldRotation.y;
                  float z5 = worldRotation.z;
                  float w3 = worldRotation.w;
                  float x6 = worldTranslation.x;
                  float y6 = worldTranslation.y;
                  float z6 = worldTranslation.z;
                  // This uses the same product pattern as EntityPoses, with the parent's inverse
                  // applied on the left of the smoothed pose.
                  float crossX = CoreHelpers.productDifference(y3, z6, w2 * x6, z3, y6);
                  float crossY = CoreHelpers.productDifference(z3, x6, w2 * y6, x3, z6);
                  float crossZ = CoreHelpers.productDifference(x3, y6, w2 * z6, y3, x6);
                  float negX3 = -x3;
                  float dotTerm = CoreHelpers.productDifferenceSwap(y6, y3, negX3 * x6, z6, z3);
                  float partialX = CoreHelpers.weightedSum(crossX, w2, negX3, dotTerm);
                  float negZ3 = -z3;
                  float negY3 = -y3;
                  float localX = partialX + negZ3 * crossY - negY3 * crossZ + x4;
                  float localY = CoreHelpers.productDifference(negX3, crossZ, CoreHelpers.weightedSum(crossY, w2, negY3, dotTerm), negZ3, crossX) + y4;
                  Vector3 localPosition = CoreHelpers.buildVector(CoreHelpers.productDifference(crossX, negY3, CoreHelpers.weightedSum(crossZ, w2, dotTerm, negZ3), crossY, negX3), z4, localX, localY);
                  float localRotationX = CoreHelpers.productDifference(y3, z5, x3 * w3, z3, y5) + w2 * x5;
                  float localRotationY = CoreHelpers.productSum(y3, w3, negX3 * z5, z3, x5) + w2 * y5;
                  float localRotationZ = CoreHelpers.productSum(z3, w3, x3 * y5 - y3 * x5, w2, z5);
                  smoothedPose = CoreHelpers.buildPose(localPosition, CoreHelpers.productDifferenceSwap(y3, y5, negX3 * x5, z3, z5) + w2 * w3, localRotationX, localRotationY, localRotationZ);
                  // Recycled only on this branch, after the parent's pose has been read.
                  parent.recycleIfPooled();
               }

               // The whole Transform is replaced with a new instance on each tick in which the
               // follower moves.
               entity.setComponent(new Transform(smoothedPose));
            }
         }

         followable.recycleIfPooled();
      }

      // Updated only after the loop, so an exception from any follower leaves lastTime unchanged
      // and the next tick sees a longer, capped interval.
      this.lastTime = now;
   }
}
