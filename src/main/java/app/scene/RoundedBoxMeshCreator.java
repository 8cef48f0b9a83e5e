/*
 * Builds a rounded-box SceneMesh for an entity, as a one-argument function over an Entity. It
 * requires the RoundedBox component and reads its min, max and radius vectors. It turns the
 * entity's Material into a SceneMaterial with the stored Context and passes all four to
 * SceneMesh.Companion.roundedBox. Both components go to recycleIfPooled once the mesh exists.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.toolkit.Material;
import com.meta.spatial.toolkit.RoundedBox;
import kotlin.jvm.functions.Function1;

public final class RoundedBoxMeshCreator extends LambdaBase implements Function1 {
    public final Context ctx;

    public RoundedBoxMeshCreator(Context ctx) {
        super(1);
        this.ctx = ctx;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        Entity e = (Entity) obj;
        // The missing-component message is built before the lookup, framed by appendEntityStart
        // and appendEntityEnd, and is thrown only if getComponent returns null.
        StringBuilder sb = ObjectFactory.newStringBuilder();
        sb.append("component [");
        long entityId = LambdaBase.appendEntityStart(e, RoundedBox.class, sb);
        sb.append("RoundedBox mesh creation");
        LambdaBase.appendEntityEnd(RoundedBox.class, e, sb, entityId);
        String message = sb.toString();
        ComponentManager componentManager = ObjectFactory.getComponentManager();
        if (componentManager == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        EcsComponent component = ComponentManager.getComponent(componentManager, e, RoundedBox.class);
        if (component == null) {
            throw ObjectFactory.createMissingComponent(message);
        }
        RoundedBox roundedBox = (RoundedBox) component;
        // Each vector is read with checkNotRecycled and warnIfStale before its value is taken. The
        // Vector3 objects held by the attributes are passed on as they are, and the mesh is built
        // from them before the RoundedBox is handed to recycleIfPooled.
        Vector3Attribute minAttribute = roundedBox.min$delegate;
        minAttribute.checkNotRecycled();
        minAttribute.warnIfStale();
        Vector3 min = minAttribute.value;
        Vector3Attribute maxAttribute = roundedBox.max$delegate;
        maxAttribute.checkNotRecycled();
        maxAttribute.warnIfStale();
        Vector3 max = maxAttribute.value;
        Vector3Attribute radiusAttribute = roundedBox.radius$delegate;
        radiusAttribute.checkNotRecycled();
        radiusAttribute.warnIfStale();
        Vector3 radius = radiusAttribute.value;
        ComponentManager componentManager2 = ObjectFactory.getComponentManager();
        if (componentManager2 == null) {
            throw ObjectFactory.createIllegalState("Required value was null.");
        }
        Material material = (Material) LambdaBase.checkPresent(ComponentManager.getComponent(componentManager2, e, Material.class), e);
        SceneMesh mesh = SceneMesh.Companion.roundedBox(min, max, radius, material.createSceneMaterial(this.ctx));
        roundedBox.recycleIfPooled();
        material.recycleIfPooled();
        return mesh;
    }
}
