/*
 * Computes an entity's world pose by walking its TransformParent chain upward. getWorldPose reads
 * the entity's Transform, then at each step reads the parent's Transform and composes the parent's
 * pose with the pose gathered so far. It stores each result back into that first Transform
 * instance, which serves as the accumulator, and returns it when the chain ends. A
 * GetComponentException becomes a read error, any other lookup failure is wrapped with the
 * component class and entity, and a missing component manager raises a null error.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;

public abstract class EntityPoses {
   public static final Pose getWorldPose(Entity entity) {
      Entity current = entity;
      Preconditions.checkNotNullParameter(entity, 0);
      // The createEmpty() entity gets a fresh default Pose without any component lookup.
      if (entity.equals(Entity$Companion.createEmpty())) {
         return new Pose();
      }
      EcsComponent component;
      try {
         // This Transform instance is the accumulator: it starts as the entity's local pose and is
         // overwritten after each composition below.
         component = ComponentPool.getPooledComponent(entity.dataModel, entity, Transform.class);
      } catch (GetComponentException e) {
         throw StringUtils.createReadError();
      } catch (Exception e) {
         throw StringUtils.componentLookupFailed(Transform.class, entity, StringUtils.builderOf("Failed to get component "), e);
      }
      Transform transform = (Transform) component;
      // walk up the parent chain, composing each parent's pose with the accumulated pose
      while (true) {
         Object store = ObjectFactory.getCurrentComponentManager();
         if (store == null) {
            throw StringUtils.createNullError();
         }
         // Parent links must not form a cycle. The loop only stops at an entity without a
         // TransformParent, or whose parent is the createEmpty() entity.
         if (ComponentManager.hasComponent((ComponentManager) store, current, TransformParent.class)) {
            EcsComponent parentComponent;
            try {
               parentComponent = ComponentPool.getPooledComponent(current.dataModel, current, TransformParent.class);
            } catch (GetComponentException e) {
               throw StringUtils.createReadError();
            } catch (Exception e) {
               throw StringUtils.componentLookupFailed(TransformParent.class, current, StringUtils.builderOf("Failed to get component "), e);
            }
            // current moves to the parent before the empty check, so the next iteration tests the
            // parent's own TransformParent.
            current = EntityAttribute.readEntity(((TransformParent) parentComponent).entity$delegate);
            // When the parent is the createEmpty() entity, control falls through to the return
            // with the pose composed so far.
            if (!Preconditions.areEqual(current, Entity$Companion.createEmpty())) {
               EcsComponent parentTransform;
               try {
                  parentTransform = ComponentPool.getPooledComponent(current.dataModel, current, Transform.class);
               } catch (GetComponentException e) {
                  throw StringUtils.createReadError();
               } catch (Exception e) {
                  throw StringUtils.componentLookupFailed(Transform.class, current, StringUtils.builderOf("Failed to get component "), e);
               }
               // parentPose is the parent's local pose and localPose is everything composed below
               // it, so one level per iteration yields the full world pose at the root.
               Pose parentPose = EcsComponent.getTransformValue((Transform) parentTransform);
               Pose localPose = EcsComponent.getTransformValue(transform);
               Quaternion parentRotation = parentPose.q;
               Vector3 parentTranslation = parentPose.t;
               float x = parentRotation.x;
               float y = parentRotation.y;
               float z = parentRotation.z;
               float w = parentRotation.w;
               float x1 = parentTranslation.x;
               float y1 = parentTranslation.y;
               float z1 = parentTranslation.z;
               Quaternion localRotation = localPose.q;
               Vector3 localTranslation = localPose.t;
               float x2 = localRotation.x;
               float y2 = localRotation.y;
               float z2 = localRotation.z;
               float w1 = localRotation.w;
               float x3 = localTranslation.x;
               float y3 = localTranslation.y;
               float z3 = localTranslation.z;
               // The accumulated translation is rotated by the parent rotation and the parent
               // translation is then added; with an identity parent rotation, parent (0, 0, 1) and
               // child (1, 0, 0) give (1, 0, 1).
               float crossX = CoreHelpers.productDifference(y, z3, w * x3, z, y3);
               float crossY = CoreHelpers.productDifference(z, x3, w * y3, x, z3);
               float crossZ = CoreHelpers.productDifference(x, y3, w * z3, y, x3);
               float negX = -x;
               float dotTerm = CoreHelpers.productDifferenceSwap(y3, y, negX * x3, z3, z);
               float partialX = CoreHelpers.weightedSum(crossX, w, negX, dotTerm);
               float negZ = -z;
               float negY = -y;
               float worldY = CoreHelpers.productDifference(negX, crossZ, CoreHelpers.weightedSum(crossY, w, negY, dotTerm), negZ, crossX) + y1;
               Vector3 worldPosition = CoreHelpers.buildVector(CoreHelpers.productDifference(crossX, negY, CoreHelpers.weightedSum(crossZ, w, dotTerm, negZ), crossY, negX), z1,
                     partialX + negZ * crossY - negY * crossZ + x1, worldY);
               // Each rotation component has the form of a quaternion product, parent rotation
               // times accumulated rotation.
               float worldRotationX = CoreHelpers.productDifference(y, z2, x * w1, z, y2) + w * x2;
               float worldRotationY = CoreHelpers.productSum(y, w1, negX * z2, z, x2) + w * y2;
               float worldRotationZ = CoreHelpers.productSum(z, w1, x * y2 - y * x2, w, z2);
               Pose worldPose = CoreHelpers.buildPose(worldPosition, CoreHelpers.productDifferenceSwap(y, y2, negX * x2, z, z2) + w * w1, worldRotationX, worldRotationY, worldRotationZ);
               // Writing into the accumulator makes the next iteration treat the composed pose as
               // the local pose under the next parent up.
               transform.transform$delegate.updatePose(worldPose);
               continue;
            }
         }
         return EcsComponent.getTransformValue(transform);
      }
   }
}
