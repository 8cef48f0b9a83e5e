/*
 * Shared query-filter function: invoked with a QueryBuilder, it requires the Microgestures
 * component and returns Unit. It casts the argument directly, so any other type throws
 * ClassCastException.
 */
package app.scene;

import com.meta.spatial.toolkit.Microgestures;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities with Microgestures. */
public final class MicrogestureFilter extends LambdaBase implements Function1 {
    public static final MicrogestureFilter INSTANCE = new MicrogestureFilter();

    public MicrogestureFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(Microgestures.id);
        return Unit.INSTANCE;
    }
}
