package app.scene;

import com.meta.spatial.toolkit.Followable;
import com.meta.spatial.toolkit.Grabbable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The followable entities whose Grabbable changed this frame: the ones just grabbed or let go,
 * whose following the FollowableSystem pauses or resumes.
 */
public final class FollowableFilter extends LambdaBase implements Function1 {
    public final FollowableSystem system;

    public FollowableFilter(FollowableSystem system) {
        super(1);
        this.system = system;
    }

    @Override
    public Object invoke(Object builder) {
        QueryBuilder query = (QueryBuilder) builder;
        query.changed(Grabbable.id).and(query.has(Followable.id));
        return Unit.INSTANCE;
    }
}
