/*
 * Builds a sphere SceneMesh for an entity, as a one-argument function over an Entity. It requires
 * the Sphere component and fails with a prepared missing-component message if it is absent. It
 * reads the radius through FloatAttribute.readFloat, converts the entity's Material to a
 * SceneMaterial with the stored Context, and passes radius and material to the two-argument
 * SceneMesh constructor. Sphere and Material go to recycleIfPooled afterwards.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Sphere;
import kotlin.jvm.functions.Function1;

public final class SphereMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public SphereMeshCreator(Context ctx) {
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
        long entityId = LambdaBase.appendEntityStart(e, Sphere.class, sb);
        sb.append("Sphere mesh creation");
        LambdaBase.appendEntityEnd(Sphere.class, e, sb, entityId);
        String message = sb.toString();
        // A null ComponentManager from either fetch throws the exception from
        // ObjectFactory.createIllegalState before any mesh is built.
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        EcsComponent component = ComponentManager.getComponent(componentManager, e, Sphere.class);
        if (component == null) {
            throw ObjectFactory.createMissingComponent(message);
        }
        Sphere sphere = (Sphere) component;
        ComponentManager componentManager2 = ObjectFactory.getComponentManager();
        if (componentManager2 == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        // LambdaBase.checkPresent guards the Material lookup for this entity, as it does in every
        // mesh creator here.
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager2, e, Material.class), e);
        SceneMesh$Companion companion = SceneMesh.Companion;
        float radius = FloatAttribute.readFloat(sphere.radius$delegate);
        SceneMaterial sceneMaterial = material.createSceneMaterial(context);
        SceneMesh sceneMesh = new SceneMesh(radius, sceneMaterial);
        sphere.recycleIfPooled();
        material.recycleIfPooled();
        return sceneMesh;
    }
}
