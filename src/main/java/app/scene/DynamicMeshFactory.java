package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.lorletix.guardiansetup.render.DynamicMesh;
import kotlin.jvm.functions.Function2;

public final class DynamicMeshFactory extends LambdaBase implements Function2 {

   public static final DynamicMeshFactory FACTORY = new DynamicMeshFactory();

   public DynamicMeshFactory() {
      super(2);
   }

   /**
    * Creates an empty mesh with the given material and stores its handle in a new DynamicMesh
    * component for the entity.
    *
    * @param o the entity
    * @param o1 the material
    * @return the new SceneMesh
    */
   @Override
   public Object invoke(Object o, Object o1) {
      Entity e = (Entity) o;
      SceneMaterial material = (SceneMaterial) o1;
      Preconditions.checkBothNotNull(e, material);
      SceneMesh$Companion companion = SceneMesh.Companion;

      // The array lengths are consistent with 256 vertices: three floats each for positions and
      // normals (768), two floats for each UV set (512) and one color each (256).
      float[] positions = new float[768];
      for (int i = 0; i < 768; i++) {
         positions[i] = 0.0F;
      }

      float[] normals = new float[768];
      for (int i = 0; i < 768; i++) {
         normals[i] = 0.0F;
      }

      float[] uvs = new float[512];
      for (int i = 0; i < 512; i++) {
         uvs[i] = 0.0F;
      }

      float[] secondaryUvs = new float[512];
      for (int i = 0; i < 512; i++) {
         secondaryUvs[i] = 0.0F;
      }

      int[] colors = new int[256];
      for (int i = 0; i < 256; i++) {
         colors[i] = 0;
      }

      int[] indices = new int[768];
      for (int i = 0; i < 768; i++) {
         indices[i] = 0;
      }

      // Every index is 0, so every index refers to vertex 0.
      SceneMesh mesh = companion.meshWithMaterials(positions, normals, uvs, secondaryUvs, colors, indices,
              new int[]{0, 768}, new SceneMaterial[]{material}, false);

      DynamicMesh dynamic_mesh_component = new DynamicMesh();
      long handle = mesh.handle;
      LongAttribute handleAttribute = dynamic_mesh_component.handle;
      // The component is marked dirty only when the stored handle differs from the new one.
      if (handleAttribute.value != handle) {
         handleAttribute.value = handle;
         handleAttribute.component.isDirty = true;
      }
      // Runs after the handle is stored, so the entity receives the new mesh's handle.
      dynamic_mesh_component.updateEntity(e);

      return mesh;
   }
}
