/*
 * Builds an entity's mesh after choosing its material. A Materialized component names a factory in
 * MeshMaterialRegistry.MATERIALS; otherwise the "default" factory is used. For Materialized
 * entities, the new material's handle is saved into the component and written to the entity before
 * the mesh factory runs with that material.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.lorletix.guardiansetup.render.Materialized;

import java.util.Map;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeshMaterialFunction extends LambdaBase implements Function1 {
    public final Context context;
    public final Function2 meshFactory;

    public MeshMaterialFunction(Context context, Function2 callback2) {
        super(1);
        this.context = context;
        this.meshFactory = callback2;
    }

    @Override
    public final Object invoke(Object o) {
        Entity it = (Entity) o;
        Preconditions.checkParameterNotNull(it, 0);
        Object manager = ObjectFactory.componentManagerInstance();
        if (manager == null) {
            throw StringUtils.nullPointer();
        }
        Materialized materialized = (Materialized) ComponentManager.getComponent((ComponentManager) manager, it, Materialized.class);
        Object sceneMaterial;
        if (materialized != null) {
            Context context = this.context;
            Map factories = MeshMaterialRegistry.MATERIALS;
            StringAttribute materialKey = materialized.materialKey;
            materialKey.checkNotRecycled();
            materialKey.warnIfStale();
            Function2 factory = (Function2) factories.get(materialKey.value);
            // An unregistered material key fails here instead of producing a mesh without a
            // material.
            Preconditions.checkNotNullValue(factory);
            SceneMaterial material = (SceneMaterial) factory.invoke(context, it);
            sceneMaterial = material;
            long handle = material.handle;
            LongAttribute handleAttribute = materialized.handle;
            // Marked dirty only on change, so an unchanged handle adds no reason for
            // updateEntityData to write.
            if (handleAttribute.value != handle) {
                handleAttribute.value = handle;
                handleAttribute.component.isDirty = true;
            }
            materialized.updateEntityData(it);
        } else {
            Object defaultFactory = MeshMaterialRegistry.MATERIALS.get("default");
            Preconditions.checkNotNullValue(defaultFactory);
            sceneMaterial = ((Function2) defaultFactory).invoke(this.context, it);
        }
        SceneMesh sceneMeshInvoke = (SceneMesh) this.meshFactory.invoke(it, sceneMaterial);
        SceneMaterial[] materials = sceneMeshInvoke.materials;
        // Checks that the mesh's first material is the one just built; a mesh with no materials
        // array compares against null.
        Preconditions.areEqual(sceneMaterial, materials != null ? materials[0] : null);
        return sceneMeshInvoke;
    }
}
