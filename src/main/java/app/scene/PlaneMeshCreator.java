/*
 * Builds a thin slab SceneMesh for an entity's Plane component, as a one-argument function over an
 * Entity. It requires the Plane and fails with a prepared missing-component message if it is
 * absent. It reads width and depth, converts the entity's Material to a SceneMaterial with the
 * stored Context, and passes the extents and material to the SceneMesh constructor. Plane and
 * Material go to recycleIfPooled afterwards.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Plane;
import kotlin.jvm.functions.Function1;

public final class PlaneMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public PlaneMeshCreator(Context ctx) {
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
        long entityId = LambdaBase.appendEntityStart(e, Plane.class, sb);
        sb.append("Plane mesh creation");
        LambdaBase.appendEntityEnd(Plane.class, e, sb, entityId);
        String message = sb.toString();
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        EcsComponent component = ComponentManager.getComponent(componentManager, e, Plane.class);
        if (component == null) {
            throw ObjectFactory.createMissingComponent(message);
        }
        Plane plane = (Plane) component;
        ComponentManager componentManager2 = ObjectFactory.getComponentManager();
        if (componentManager2 == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager2, e, Material.class), e);
        SceneMesh$Companion companion = SceneMesh.Companion;
        // The plane is centered on the origin in X and Z. For example, width 2 and depth 4 give X
        // from -1 to 1 and Z from -2 to 2.
        float minX = (-FloatAttribute.readFloat(plane.width$delegate)) / 2.0f;
        float minZ = (-FloatAttribute.readFloat(plane.depth$delegate)) / 2.0f;
        float maxX = FloatAttribute.readFloat(plane.width$delegate) / 2.0f;
        float maxZ = FloatAttribute.readFloat(plane.depth$delegate) / 2.0f;
        SceneMaterial sceneMaterial = material.createSceneMaterial(context);
        Preconditions.checkNotNullParam(sceneMaterial, 6);
        // Y spans -0.1 to 0.0, so the slab's top face sits at Y = 0 and its 0.1 of thickness lies
        // below it, in the same min-then-max order the box creator uses.
        SceneMesh mesh = new SceneMesh(minX, -0.1f, minZ, maxX, 0.0f, maxZ, sceneMaterial);
        plane.recycleIfPooled();
        material.recycleIfPooled();
        return mesh;
    }
}
