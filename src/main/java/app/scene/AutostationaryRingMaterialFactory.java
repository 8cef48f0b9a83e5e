/*
 * Builds the custom "autostationary_ring" SceneMaterial for an entity, and MeshMaterialRegistry
 * maps that material ID to this factory. invoke declares four attributes and creates the material.
 * For each of the three Vector4 attributes it then looks up the entity's Materialized component
 * and, if one is present, records the value on the component and on the material. Last, it
 * attaches an 8×2 texture built from RingTextureData.params. Each lookup fetches the component
 * manager again and throws if it is null, so the manager must exist before any call.
 */
package app.scene;

import android.graphics.Bitmap;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector4;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneTexture;
import com.lorletix.guardiansetup.render.Materialized;
import kotlin.jvm.functions.Function2;

public final class AutostationaryRingMaterialFactory extends LambdaBase implements Function2 {

   /**
    * Shared instance that the registry stores. invoke keeps no state in fields, so this one
    * instance serves every entity.
    */
   public static final AutostationaryRingMaterialFactory FACTORY = new AutostationaryRingMaterialFactory();

   public AutostationaryRingMaterialFactory() {
      super(2);
   }

   /**
    * Creates the autostationary ring material, sets its default attributes and gives it a
    * small texture.
    *
    * @param receiver unused
    * @param entityArg the entity whose Materialized component receives the attribute values
    * @return the new SceneMaterial
    */
   @Override
   public Object invoke(Object receiver, Object entityArg) {
      Entity entity = (Entity) entityArg;
      // The three Vector4 names reappear as keys in putAttribute and setAttribute below. textureA
      // is never set by name in this method.
      AttributeSpec[] attributeSpecs = new AttributeSpec[4];
      attributeSpecs[0] = new AttributeSpec(MaterialAttributeType.Vector4, "stationary_alpha");
      attributeSpecs[1] = new AttributeSpec(MaterialAttributeType.Vector4, "system_parameters");
      attributeSpecs[2] = new AttributeSpec(MaterialAttributeType.Vector4, "animation_parameters");
      attributeSpecs[3] = new AttributeSpec(MaterialAttributeType.Texture2D, "textureA");

      SceneMaterial material = SceneMaterial.Companion.custom("autostationary_ring", attributeSpecs, ShaderLayout.COMPACT);

      // Starts as all zeros, while the two parameter vectors below start as all ones.
      Vector4 stationaryAlpha = new Vector4(0.0F, 0.0F, 0.0F, 0.0F);
      ComponentManager manager = ObjectFactory.getComponentManager();
      // Throwing here happens after the material is created, so that material is dropped and never
      // returned.
      if (manager == null) {
         throw ObjectFactory.illegalArgument("Required value was null.");
      }
      // Without a Materialized component on the entity, the attribute stays unset on both the
      // component and the material.
      Materialized materialized = (Materialized) ComponentManager.getComponent(manager, entity, Materialized.class);
      if (materialized != null) {
         LambdaBase.putAttribute(materialized, "stationary_alpha", stationaryAlpha);
         ClassKey key = ObjectFactory.classKey(Vector4.class);
         // If this check fails, a texture key sets the attribute to a null texture, and any other
         // key ends the call with a bare RuntimeException.
         if (Preconditions.isSameClass(Vector4.class, key)) {
            material.setAttribute("stationary_alpha", stationaryAlpha);
         } else {
            if (!LambdaBase.isTextureClass(key)) {
               throw new RuntimeException();
            }
            material.setAttribute("stationary_alpha", (SceneTexture) null);
         }
      }

      // Same steps as the stationary_alpha block. The manager and the component are looked up
      // again rather than reused.
      Vector4 systemParameters = new Vector4(1.0F, 1.0F, 1.0F, 1.0F);
      ComponentManager managerSys = ObjectFactory.getComponentManager();
      if (managerSys == null) {
         throw ObjectFactory.illegalArgument("Required value was null.");
      }
      Materialized materializedSys = (Materialized) ComponentManager.getComponent(managerSys, entity, Materialized.class);
      if (materializedSys != null) {
         LambdaBase.putAttribute(materializedSys, "system_parameters", systemParameters);
         ClassKey key = ObjectFactory.classKey(Vector4.class);
         if (Preconditions.isSameClass(Vector4.class, key)) {
            material.setAttribute("system_parameters", systemParameters);
         } else {
            if (!LambdaBase.isTextureClass(key)) {
               throw new RuntimeException();
            }
            material.setAttribute("system_parameters", (SceneTexture) null);
         }
      }

      Vector4 animationParameters = new Vector4(1.0F, 1.0F, 1.0F, 1.0F);
      ComponentManager managerAnim = ObjectFactory.getComponentManager();
      if (managerAnim == null) {
         throw ObjectFactory.illegalArgument("Required value was null.");
      }
      Materialized materializedAnim = (Materialized) ComponentManager.getComponent(managerAnim, entity, Materialized.class);
      if (materializedAnim != null) {
         LambdaBase.putAttribute(materializedAnim, "animation_parameters", animationParameters);
         ClassKey key = ObjectFactory.classKey(Vector4.class);
         if (Preconditions.isSameClass(Vector4.class, key)) {
            material.setAttribute("animation_parameters", animationParameters);
         } else {
            if (!LambdaBase.isTextureClass(key)) {
               throw new RuntimeException();
            }
            material.setAttribute("animation_parameters", (SceneTexture) null);
         }
      }

      // createBitmap reads width × height = 8 × 2 = 16 colors from the array, so params needs at
      // least 16 entries or Android throws.
      Bitmap bitmap = Bitmap.createBitmap(RingTextureData.params, 8, 2, Bitmap.Config.ARGB_8888);
      SamplerConfig config = new SamplerConfig(null, null, null, null, null, 0.0F, 63);
      LambdaBase.applyTexture(material, new SceneTexture(bitmap, config));

      // Returned even when the entity has no Materialized component, in which case none of the
      // three values is set.
      return material;
   }
}
