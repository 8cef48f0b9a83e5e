/*
 * Query-filter function shared through INSTANCE: given a QueryBuilder, it adds a
 * changed-PanelDimensions condition and returns Unit. It casts the argument directly, so a builder
 * of another type throws ClassCastException.
 */
package app.scene;

import com.meta.spatial.toolkit.PanelDimensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities whose PanelDimensions changed. */
public final class PanelDimensionsFilter extends LambdaBase implements Function1 {
    public static final PanelDimensionsFilter INSTANCE = new PanelDimensionsFilter();

    public PanelDimensionsFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).changed(PanelDimensions.id);
        return Unit.INSTANCE;
    }
}
