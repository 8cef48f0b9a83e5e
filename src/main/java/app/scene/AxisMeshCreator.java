/*
 * Builds an axis SceneMesh for an entity, as a one-argument function that receives the Entity. It
 * reads the entity's Material, turns it into a SceneMaterial with the stored Context, and passes
 * it to SceneMesh.Companion.axis with the fixed arguments 1.0 and 0.1. The Material goes to
 * recycleIfPooled before the mesh is returned, and a null ComponentManager ends the call with the
 * exception from StringUtils.createNullValueException.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.Material;
import kotlin.jvm.functions.Function1;

public final class AxisMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public AxisMeshCreator(Context ctx) {
        super(1);
        this.ctx = ctx;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        Entity e = (Entity) obj;
        Context context = this.ctx;
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw StringUtils.createNullValueException();
        }
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager, e, Material.class), e);
        SceneMesh mesh = SceneMesh.Companion.axis(1.0f, 0.1f, material.createSceneMaterial(context));
        material.recycleIfPooled();
        return mesh;
    }
}
