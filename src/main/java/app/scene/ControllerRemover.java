package app.scene;

import com.meta.spatial.toolkit.Controller;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControllerRemover extends LambdaBase implements Function1 {
    public static final ControllerRemover INSTANCE = new ControllerRemover();

    public ControllerRemover() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // Matches the entities whose Controller changed; the unit return carries no data.
        ((QueryBuilder) arg).changed(Controller.id);
        return Unit.INSTANCE;
    }
}
