/*
 * A single shared Function1 that, given a QueryBuilder, narrows it to entities having a Panel
 * component and returns Unit.
 */
package app.scene;

import com.meta.spatial.toolkit.Panel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities with a Panel. */
public final class PanelQueryFilter extends LambdaBase implements Function1 {
    public static final PanelQueryFilter INSTANCE = new PanelQueryFilter();

    public PanelQueryFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(Panel.id);
        return Unit.INSTANCE;
    }
}
