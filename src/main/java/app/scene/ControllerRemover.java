package app.scene;

import com.meta.spatial.toolkit.Controller;

public final class ControllerRemover extends LambdaBase implements OneArgFunction {
    public static final ControllerRemover INSTANCE = new ControllerRemover();

    public ControllerRemover() {
        super(1);
    }

    @Override
    public Object invoke(Object arg) {
        // Removes only the Controller component; the unit return carries no data.
        LambdaBase.asComponentBuilder(arg).remove(Controller.id);
        return UnitValue.INSTANCE;
    }
}
