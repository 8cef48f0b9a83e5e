/*
 * invoke casts its argument with asComponentBuilder, calls changed with CreatorVisibility's id on
 * it, and returns Unit, so the builder is altered in place.
 */
package app.scene;

import com.meta.spatial.toolkit.CreatorVisibility;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities whose CreatorVisibility changed. */
public final class VisibilityFilter extends LambdaBase implements Function1 {
    public static final VisibilityFilter INSTANCE = new VisibilityFilter();

    public VisibilityFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(CreatorVisibility.id);
        return Unit.INSTANCE;
    }
}
