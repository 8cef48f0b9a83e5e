/*
 * Supplies a Kotlin Function0, shared as INSTANCE, whose invoke builds a new Controller of
 * ControllerType.CONTROLLER.
 */
package app.scene;

import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.ControllerType;

import kotlin.jvm.functions.Function0;

public final class ControllerFactory extends LambdaBase implements Function0 {

    public static final ControllerFactory INSTANCE = new ControllerFactory();

    public ControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The arguments never vary, so every call yields a separate Controller with identical
        // settings.
        return new Controller(0, 0, false, ControllerType.CONTROLLER, false, 0, true);
    }
}
