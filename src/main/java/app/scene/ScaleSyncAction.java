/*
 * Copies the Scale component's value onto a scene object. Each call fetches the pooled Scale
 * component for the captured entity, checks that its scale attribute is not recycled, warns if it
 * is stale, and then sets the object's scale. A missing component is rethrown as the not-found
 * error. Any other failure is wrapped in an error that names Scale and the entity.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.GetComponentException;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.toolkit.Scale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaleSyncAction extends LambdaBase implements Function1 {
    public final Entity $entity;

    public ScaleSyncAction(Entity entity) {
        super(1);
        this.$entity = entity;
    }

    @Override
    public final Object invoke(Object target) {
        SceneObject sceneObject = (SceneObject) target;
        Entity entity = this.$entity;
        EcsComponent component;
        try {
            component = ComponentPool.getPooledComponent(entity.dataModel, entity, Scale.class);
        } catch (GetComponentException notFound) {
            throw StringUtils.newComponentNotFoundError();
        } catch (Exception e) {
            throw StringUtils.newComponentError(Scale.class, entity, StringUtils.builderOf("Failed to get component "), e);
        }
        Vector3Attribute scaleAttribute = ((Scale) component).scale$delegate;
        scaleAttribute.checkNotRecycled();
        scaleAttribute.warnIfStale();
        sceneObject.setScale(scaleAttribute.value);
        return Unit.INSTANCE;
    }
}
