/*
 * A shared, stateless filter function: invoke takes a query builder, marks Visible's id as changed
 * on it and returns Unit, so INSTANCE can serve every caller.
 */
package app.scene;

import com.meta.spatial.toolkit.Visible;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities whose Visible changed. */
public final class MeshAttachFilter extends LambdaBase implements Function1 {
    public static final MeshAttachFilter INSTANCE = new MeshAttachFilter();

    public MeshAttachFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        LambdaBase.asComponentBuilder(builder).changed(Visible.id);
        return Unit.INSTANCE;
    }
}
