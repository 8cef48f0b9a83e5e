package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;

/**
 * Computes an entity's world pose by composing its local Transform with each ancestor's Transform.
 */
public abstract class EntityPoses {
   public static final Pose getWorldPose(Entity entity) {
      Entity current = entity;
      Preconditions.checkNotNullParameter(entity, 0);
      // The A00 entity gets a fresh default Pose without any component lookup.
      if (entity.equals(Entity$Companion.A00())) {
         return new Pose(null, null, 3, null);
      }
      ComponentBase component;
      try {
         component = ComponentUtils.getComponent(entity.dataModel, entity, Transform.class);
      } catch (GetComponentException e) {
         throw CoreHelpers.missingComponent();
      } catch (Exception e) {
         throw CoreHelpers.componentLookupFailure(Transform.class, entity, CoreHelpers.builderOf("Failed to get component "), e);
      }
      // The accumulated pose is stored back into this fetched Transform's delegate, overwriting
      // the value read from it.
      Transform transform = (Transform) component;
      // walk up the parent chain, composing each parent's pose with the accumulated pose
      while (true) {
         Object store = MiscHelpers.currentComponentStore();
         if (store == null) {
            throw CoreHelpers.missingComponentStore();
         }
         // Parent links must not form a cycle. The loop only stops at an entity without a
         // TransformParent, or whose parent is the A00 entity.
         if (ComponentStore.hasComponent((ComponentStore) store, current, TransformParent.class)) {
            ComponentBase parentComponent;
            try {
               parentComponent = ComponentUtils.getComponent(current.dataModel, current, TransformParent.class);
            } catch (GetComponentException e) {
               throw CoreHelpers.missingComponent();
            } catch (Exception e) {
               throw CoreHelpers.componentLookupFailure(TransformParent.class, current, CoreHelpers.builderOf("Failed to get component "), e);
            }
            // The walk advances to the parent. That entity's own TransformParent is checked on the
            // next pass.
            current = EntityAttribute.read(((TransformParent) parentComponent).entity$delegate);
            if (!Preconditions.areEqual(current, Entity$Companion.A00())) {
               ComponentBase parentTransform;
               try {
                  parentTransform = ComponentUtils.getComponent(current.dataModel, current, Transform.class);
               } catch (GetComponentException e) {
                  throw CoreHelpers.missingComponent();
               } catch (Exception e) {
                  throw CoreHelpers.componentLookupFailure(Transform.class, current, CoreHelpers.builderOf("Failed to get component "), e);
               }
               // This reads the parent's local pose, not its world pose. Applying one ancestor per
               // pass builds up the world pose.
               Pose parentPose = ComponentBase.readPose((Transform) parentTransform);
               Pose localPose = ComponentBase.readPose(transform);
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
               float crossX = CoreHelpers.productSum(y, z3, w * x3, z, y3);
               float crossY = CoreHelpers.productSum(z, x3, w * y3, x, z3);
               float crossZ = CoreHelpers.productSum(x, y3, w * z3, y, x3);
               float negX = -x;
               float dotTerm = CoreHelpers.productDifferenceSwap(y3, y, negX * x3, z3, z);
               float partialX = MiscHelpers.weightedSum(crossX, w, negX, dotTerm);
               float negZ = -z;
               float negY = -y;
               float worldY = CoreHelpers.productSum(negX, crossZ, MiscHelpers.weightedSum(crossY, w, negY, dotTerm), negZ, crossX) + y1;
               Vector3 worldPosition = MiscHelpers.buildVector(CoreHelpers.productSum(crossX, negY, MiscHelpers.weightedSum(crossZ, w, dotTerm, negZ), crossY, negX), z1,
                     partialX + negZ * crossY - negY * crossZ + x1, worldY);
               float worldRotationX = CoreHelpers.productSum(y, z2, x * w1, z, y2) + w * x2;
               float worldRotationY = CoreHelpers.productDifference(y, w1, negX * z2, z, x2) + w * y2;
               float worldRotationZ = CoreHelpers.productDifference(z, w1, x * y2 - y * x2, w, z2);
               Pose worldPose = MiscHelpers.buildPose(worldPosition, CoreHelpers.productDifferenceSwap(y, y2, negX * x2, z, z2) + w * w1, worldRotationX, worldRotationY, worldRotationZ);
               transform.transform$delegate.updatePose(worldPose);
               continue;
            }
         }
         // The chain has ended, and transform now holds the fully composed pose.
         return ComponentBase.readPose(transform);
      }
   }
}
