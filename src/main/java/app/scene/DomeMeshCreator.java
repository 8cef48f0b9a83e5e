/*
 * Builds a dome SceneMesh for an entity, as a one-argument function over an Entity. It requires
 * the Dome component and throws a missing-component error with a prepared message if it is absent.
 * It reads the radius through FloatAttribute.readFloat, turns the entity's Material into a
 * SceneMaterial with the stored Context, and passes both to SceneMesh.Companion.dome. Dome and
 * Material go to recycleIfPooled after the mesh exists.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.Dome;
import com.meta.spatial.toolkit.Material;
import kotlin.jvm.functions.Function1;

public final class DomeMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public DomeMeshCreator(Context ctx) {
        super(1);
        this.ctx = ctx;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        Entity e = (Entity) obj;
        Context context = this.ctx;
        StringBuilder sb = ObjectFactory.newStringBuilder();
        sb.append("component [");
        long entityId = LambdaBase.appendEntityStart(e, Dome.class, sb);
        sb.append("Dome mesh creation");
        LambdaBase.appendEntityEnd(Dome.class, e, sb, entityId);
        String message = sb.toString();
        // The ComponentManager is fetched separately for the Dome lookup and for the Material
        // lookup. A null result from either fetch throws the exception built by
        // ObjectFactory.createIllegalState with the text "Required value was null.".
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        EcsComponent component = ComponentManager.getComponent(componentManager, e, Dome.class);
        if (component == null) {
            throw ObjectFactory.createMissingComponent(message);
        }
        Dome dome = (Dome) component;
        ComponentManager componentManager2 = ObjectFactory.getComponentManager();
        if (componentManager2 == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager2, e, Material.class), e);
        SceneMesh mesh = SceneMesh.Companion.dome(FloatAttribute.readFloat(dome.radius$delegate), material.createSceneMaterial(context));
        dome.recycleIfPooled();
        material.recycleIfPooled();
        return mesh;
    }
}
