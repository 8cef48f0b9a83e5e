/*
 * Bound to one entity at construction; invoke takes the scene object as its argument and returns
 * Unit.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.Visible;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows or hides the scene object as the entity's Visible component says. */
public final class MeshAttachAction extends LambdaBase implements Function1 {
    public final Entity $entity;

    public MeshAttachAction(Entity entity) {
        super(1);
        this.$entity = entity;
    }

    @Override
    public final Object invoke(Object target) {
        // Visible is read at each call, not at construction, and a target that is not a
        // SceneObject throws ClassCastException.
        Visible visible = (Visible) ComponentPool.getPooledComponent(this.$entity.dataModel, this.$entity, Visible.class);
        ((SceneObject) target).setIsVisible(BooleanAttribute.readValue(visible.isVisible$delegate));
        return Unit.INSTANCE;
    }
}
