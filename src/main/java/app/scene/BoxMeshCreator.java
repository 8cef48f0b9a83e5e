/*
 * Builds a box SceneMesh for an entity from its Box and Material components, as a one-argument
 * function over an Entity. The Box's min and max corners are read through their attribute
 * delegates. The Material becomes a SceneMaterial through the stored Context, and the six corner
 * coordinates plus that material go to the SceneMesh constructor. Both components are passed to
 * recycleIfPooled only after the mesh is made.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.toolkit.Box;
import com.meta.spatial.toolkit.Material;
import kotlin.jvm.functions.Function1;

public final class BoxMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public BoxMeshCreator(Context ctx) {
        super(1);
        this.ctx = ctx;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        Entity e = (Entity) obj;
        Context context = this.ctx;
        // The error text for a missing Box is assembled before the lookup: the "component ["
        // prefix, then appendEntityStart, the label, and appendEntityEnd. It is ready to throw at
        // once if getComponent returns null.
        StringBuilder sb = ObjectFactory.newStringBuilder();
        sb.append("component [");
        long entityId = LambdaBase.appendEntityStart(e, Box.class, sb);
        sb.append("Box mesh creation");
        LambdaBase.appendEntityEnd(Box.class, e, sb, entityId);
        String message = sb.toString();
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        EcsComponent component = ComponentManager.getComponent(componentManager, e, Box.class);
        if (component == null) {
            throw ObjectFactory.createMissingComponent(message);
        }
        Box box = (Box) component;
        // Each corner is read with checkNotRecycled and warnIfStale before its value is taken.
        // These are the same two checks the static read helpers of the attribute classes run
        // before returning a value.
        Vector3Attribute minAttribute = box.min$delegate;
        minAttribute.checkNotRecycled();
        minAttribute.warnIfStale();
        Vector3 min = minAttribute.value;
        Vector3Attribute maxAttribute = box.max$delegate;
        maxAttribute.checkNotRecycled();
        maxAttribute.warnIfStale();
        Vector3 max = maxAttribute.value;
        ComponentManager componentManager2 = ObjectFactory.getComponentManager();
        if (componentManager2 == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager2, e, Material.class), e);
        SceneMesh$Companion companion = SceneMesh.Companion;
        float minX = min.x;
        float minY = min.y;
        float minZ = min.z;
        float maxX = max.x;
        float maxY = max.y;
        SceneMaterial sceneMaterial = material.createSceneMaterial(context);
        Preconditions.checkNotNullParam(sceneMaterial, 6);
        SceneMesh mesh = new SceneMesh(minX, minY, minZ, maxX, maxY, max.z, sceneMaterial);
        box.recycleIfPooled();
        material.recycleIfPooled();
        return mesh;
    }
}
