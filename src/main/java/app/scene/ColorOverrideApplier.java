/*
 * Applies one entry of a MeshMaterialOverrides to a SceneObject. It looks up the material slot and
 * the packed color int stored under index in the overrides' materials and colors maps, and sets
 * that slot's albedo color from the int. Nothing changes when the object has no mesh, the mesh has
 * no materials array, or the chosen slot is null. The call returns Unit.INSTANCE in every case.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.MeshMaterialOverrides;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ColorOverrideApplier extends LambdaBase implements Function1 {
    public final int index;
    public final MeshMaterialOverrides overrides;

    public ColorOverrideApplier(MeshMaterialOverrides meshMaterialOverrides, int i) {
        super(1);
        this.overrides = meshMaterialOverrides;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SceneMesh mesh = ((SceneObject) obj).mesh;
        if (mesh != null) {
            Object attribute = this.overrides.materials$delegate.mapDelegate.getAttribute(this.index);
            Preconditions.checkNotNull(attribute);
            // A slot number at or past the materials array length throws
            // ArrayIndexOutOfBoundsException rather than being skipped.
            int materialIndex = ObjectFactory.toInt(attribute);
            SceneMaterial[] materials = mesh.materials;
            SceneMaterial material = materials != null ? materials[materialIndex] : null;
            if (material != null) {
                Object attribute2 = this.overrides.colors$delegate.mapDelegate.getAttribute(this.index);
                Preconditions.checkNotNull(attribute2);
                material.setAlbedoColor(Color.valueOf(ObjectFactory.toInt(attribute2)));
            }
        }
        return Unit.INSTANCE;
    }
}
