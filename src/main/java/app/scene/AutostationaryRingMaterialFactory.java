package app.scene;

import android.graphics.Bitmap;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector4;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMaterial$Companion;
import com.meta.spatial.runtime.SceneTexture;
import com.lorletix.guardiansetup.render.Materialized;
import kotlin.jvm.functions.Function2;

public final class AutostationaryRingMaterialFactory extends LambdaBase implements Function2 {

   public static final AutostationaryRingMaterialFactory FACTORY = new AutostationaryRingMaterialFactory();

   public AutostationaryRingMaterialFactory() {
      super(2);
   }

   /**
    * Creates the autostationary ring material, sets its default attributes and gives it a
    * small texture.
    *
    * @param o unused
    * @param o1 the entity whose Materialized component receives the attribute values
    * @return the new SceneMaterial
    */
   @Override
   public Object invoke(Object o, Object o1) {
      Entity e = (Entity) o1;
      SceneMaterial$Companion companion = SceneMaterial.Companion;
      // These declared names must match the names passed to setAttribute below.
      AttributeSpec[] vals = new AttributeSpec[4];
      AttributeType2 vectorType = AttributeType2.Vector4;
      vals[0] = new AttributeSpec(vectorType, "stationary_alpha");
      vals[1] = new AttributeSpec(vectorType, "system_parameters");
      vals[2] = new AttributeSpec(vectorType, "animation_parameters");
      AttributeType2 textureType = AttributeType2.Texture2D;
      vals[3] = new AttributeSpec(textureType, "textureA");

      SceneMaterial material = companion.custom("autostationary_ring", vals, ShaderLayout.COMPACT);

      Vector4 stationaryAlpha = new Vector4(0.0F, 0.0F, 0.0F, 0.0F);
      // A missing component manager throws before any attribute is set, so the material is never
      // returned.
      Object manager = ObjectFactory.getComponentManager();
      if (manager == null) {
         throw ObjectFactory.illegalArgument("Required value was null.");
      }
      // Without a Materialized component on e, the attribute stays unset on both the component and
      // the material.
      Materialized materialized = (Materialized) ComponentManager.getComponent((ComponentManager) manager, e, Materialized.class);
      if (materialized != null) {
         LambdaBase.putAttribute(materialized, "stationary_alpha", stationaryAlpha);
         Class<Vector4> type = Vector4.class;
         ClassKey key = ObjectFactory.classKey(Vector4.class);
         // The value's class picks the setAttribute overload. Any class other than Vector4 or a
         // texture class throws.
         if (Preconditions.isSameClass(type, key)) {
            material.setAttribute("stationary_alpha", stationaryAlpha);
         } else {
            if (!LambdaBase.isTextureClass(key)) {
               throw new RuntimeException();
            }
            material.setAttribute("stationary_alpha", (SceneTexture) null);
         }
      }

      // Same steps as for stationary_alpha, with all four components set to 1. The component
      // manager is fetched again for each attribute.
      Vector4 system_parameters = new Vector4(1.0F, 1.0F, 1.0F, 1.0F);
      Object managerSys = ObjectFactory.getComponentManager();
      if (managerSys == null) {
         throw ObjectFactory.illegalArgument("Required value was null.");
      }
      Materialized materializedSys = (Materialized) ComponentManager.getComponent((ComponentManager) managerSys, e, Materialized.class);
      if (materializedSys != null) {
         LambdaBase.putAttribute(materializedSys, "system_parameters", system_parameters);
         Class<Vector4> type = Vector4.class;
         ClassKey key = ObjectFactory.classKey(Vector4.class);
         if (Preconditions.isSameClass(type, key)) {
            material.setAttribute("system_parameters", system_parameters);
         } else {
            if (!LambdaBase.isTextureClass(key)) {
               throw new RuntimeException();
            }
            material.setAttribute("system_parameters", (SceneTexture) null);
         }
      }

      Vector4 animation_parameters = new Vector4(1.0F, 1.0F, 1.0F, 1.0F);
      Object managerAnim = ObjectFactory.getComponentManager();
      if (managerAnim == null) {
         throw ObjectFactory.illegalArgument("Required value was null.");
      }
      Materialized materializedAnim = (Materialized) ComponentManager.getComponent((ComponentManager) managerAnim, e, Materialized.class);
      if (materializedAnim != null) {
         LambdaBase.putAttribute(materializedAnim, "animation_parameters", animation_parameters);
         Class<Vector4> type = Vector4.class;
         ClassKey key = ObjectFactory.classKey(Vector4.class);
         if (Preconditions.isSameClass(type, key)) {
            material.setAttribute("animation_parameters", animation_parameters);
         } else {
            if (!LambdaBase.isTextureClass(key)) {
               throw new RuntimeException();
            }
            material.setAttribute("animation_parameters", (SceneTexture) null);
         }
      }

      // The bitmap is 8 x 2 ARGB_8888 pixels, so RingTextureData.params must hold at least 16
      // colors. Bitmap.createBitmap rejects a shorter array.
      Bitmap bitmap = Bitmap.createBitmap(RingTextureData.params, 8, 2, Bitmap.Config.ARGB_8888);
      SamplerConfig config = new SamplerConfig(null, null, null, null, null, 0.0F, 63);
      LambdaBase.applyTexture(material, new SceneTexture(bitmap, config));

      return material;
   }
}
