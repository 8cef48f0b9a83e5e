/*
 * A single shared Function1 that, given a query builder, limits it to entities whose Scale
 * component changed, then returns Unit.
 */
package app.scene;

import com.meta.spatial.toolkit.Scale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities whose Scale changed. */
public final class PassiveFilter extends LambdaBase implements Function1 {
    public static final PassiveFilter INSTANCE = new PassiveFilter();

    public PassiveFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(Scale.id);
        return Unit.INSTANCE;
    }
}
