/*
 * Entity predicate that is true only for entities local to their DataModel whose Controller is
 * active or absent.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.toolkit.Controller;
import kotlin.jvm.functions.Function1;

public final class LocalActiveControllerPredicate extends LambdaBase implements Function1 {
    public static final LocalActiveControllerPredicate INSTANCE = new LocalActiveControllerPredicate();

    public LocalActiveControllerPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Entity it = (Entity) o;
        Preconditions.checkParameterNotNull(it, 0);
        Object manager = ObjectFactory.getCurrentComponentManager();
        if (manager == null) {
            throw StringUtils.createNullError();
        }
        Controller controller = (Controller) ComponentManager.getComponent((ComponentManager) manager, it, Controller.class);
        boolean isActive;
        if (controller != null) {
            isActive = BooleanAttribute.readValue(controller.isActive$delegate);
            // The value is read before recycling, so the borrowed component is not touched after
            // its value is taken.
            controller.recycleIfPooled();
        } else {
            // No Controller counts as active; a remote entity gives false either way.
            isActive = true;
        }
        if (it.dataModel.isLocalEntity(it.id)) {
            return Boolean.valueOf(isActive);
        }
        return Boolean.FALSE;
    }
}
