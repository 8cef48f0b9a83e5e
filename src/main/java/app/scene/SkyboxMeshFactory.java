package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.Material;

/**
 * Builds the skybox mesh for an entity from that entity's Material. It needs the provider's ctx to
 * resolve it.
 */
public final class SkyboxMeshFactory extends LambdaBase implements Callback1 {
   public final SpatialSystemsProvider provider;

   public SkyboxMeshFactory(SpatialSystemsProvider provider) {
      super(1);
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object argument) {
      Entity entity = (Entity) argument;
      Preconditions.checkNotNullParameter(entity, 0);
      Context ctx = this.provider.ctx;
      Object store = MiscHelpers.currentComponentStore();
      if (store == null) {
         throw CoreHelpers.missingComponentStore();
      }
      // The entity must have a Material in the current component store.
      Material material = (Material) LambdaBase.requireFound(ComponentStore.getComponent((ComponentStore) store, entity, Material.class), entity);
      SceneMesh mesh = SceneMesh.Companion.skybox(950.0F, material.A0E(ctx));
      // The material is recycled only after its data has been read for the mesh.
      material.recycleIfPooled();
      return mesh;
   }
}
