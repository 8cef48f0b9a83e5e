package app.scene;

import com.meta.spatial.toolkit.Controller;

/** The entities with a Controller. */
public final class ControllerQueryFilter extends LambdaBase implements OneArgFunction {
    public static final ControllerQueryFilter INSTANCE = new ControllerQueryFilter();

    public ControllerQueryFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(Controller.id);
        return UnitValue.INSTANCE;
    }
}
