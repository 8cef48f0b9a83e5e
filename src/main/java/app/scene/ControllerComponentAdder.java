package app.scene;

import com.meta.spatial.toolkit.Controller;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControllerComponentAdder extends LambdaBase implements Function1 {
    public static final ControllerComponentAdder INSTANCE = new ControllerComponentAdder();

    public ControllerComponentAdder() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // Matches the entities that have a Controller, like ControllerAdder; the unit return carries no
        // data.
        ((QueryBuilder) arg).has(Controller.id);
        return Unit.INSTANCE;
    }
}
