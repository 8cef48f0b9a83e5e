/*
 * A shared one-argument function that narrows a QueryBuilder to entities having the Controller
 * component, returning Unit so it can stand in for a Kotlin lambda.
 */
package app.scene;

import com.meta.spatial.toolkit.Controller;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities with a Controller. */
public final class ControllerQueryFilter extends LambdaBase implements Function1 {
    public static final ControllerQueryFilter INSTANCE = new ControllerQueryFilter();

    public ControllerQueryFilter() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(Controller.id);
        return Unit.INSTANCE;
    }
}
