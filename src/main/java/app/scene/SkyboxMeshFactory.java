package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.Material;
import kotlin.jvm.functions.Function1;

public final class SkyboxMeshFactory extends LambdaBase implements Function1 {
   public final Context ctx;

   public SkyboxMeshFactory(Context ctx) {
      super(1);
      this.ctx = ctx;
   }

   @Override
   public final Object invoke(Object argument) {
      Entity entity = (Entity) argument;
      Preconditions.checkNotNullParameter(entity, 0);
      Context ctx = this.ctx;
      ComponentManager store = ObjectFactory.getComponentManager();
      if (store == null) {
         throw StringUtils.createNullValueException();
      }
      Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(store, entity, Material.class), entity);
      SceneMesh mesh = SceneMesh.Companion.skybox(950.0F, material.createSceneMaterial(ctx));
      // Recycled only after the scene material has been created from it.
      material.recycleIfPooled();
      return mesh;
   }
}
