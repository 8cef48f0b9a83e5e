/*
 * Builds a quad SceneMesh for an entity, as a one-argument function over an Entity. It requires
 * the Quad component and reads its two-dimensional min and max corners through
 * Vector2Attribute.readVector2. It turns the entity's Material into a SceneMaterial with the
 * stored Context and passes all three to SceneMesh.Companion.quad. Quad and Material go to
 * recycleIfPooled only after the mesh is built.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.Quad;
import kotlin.jvm.functions.Function1;

public final class QuadMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public QuadMeshCreator(Context ctx) {
        super(1);
        this.ctx = ctx;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        Entity e = (Entity) obj;
        Context context = this.ctx;
        // The missing-Quad message is assembled up front so it can be thrown at once when
        // getComponent returns null.
        StringBuilder sb = ObjectFactory.newStringBuilder();
        sb.append("component [");
        long entityId = LambdaBase.appendEntityStart(e, Quad.class, sb);
        sb.append("Quad mesh creation");
        LambdaBase.appendEntityEnd(Quad.class, e, sb, entityId);
        String message = sb.toString();
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        EcsComponent component = ComponentManager.getComponent(componentManager, e, Quad.class);
        if (component == null) {
            throw ObjectFactory.createMissingComponent(message);
        }
        Quad quad = (Quad) component;
        Vector2 min = Vector2Attribute.readVector2(quad.min$delegate);
        Vector2 max = Vector2Attribute.readVector2(quad.max$delegate);
        ComponentManager componentManager2 = ObjectFactory.getComponentManager();
        if (componentManager2 == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager2, e, Material.class), e);
        // Both corners are lifted into the Z = 0 plane. For example, min (-0.5, -0.5) and max
        // (0.5, 0.5) become (-0.5, -0.5, 0) and (0.5, 0.5, 0).
        SceneMesh mesh = SceneMesh.Companion.quad(VectorFactory.newVector3(min.x, min.y, 0.0f), VectorFactory.newVector3(max.x, max.y, 0.0f), material.createSceneMaterial(context));
        quad.recycleIfPooled();
        material.recycleIfPooled();
        return mesh;
    }
}
