/*
 * A shared one-argument function that limits a query builder to entities having the HeadLocked
 * component, then returns Unit; callers reuse INSTANCE.
 */
package app.scene;

import com.lorletix.guardiansetup.HeadLocked;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The entities with HeadLocked. */
public final class HeadLockedFilter extends LambdaBase implements Function1 {
    public static final HeadLockedFilter INSTANCE = new HeadLockedFilter();

    public HeadLockedFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        ((QueryBuilder) builder).has(HeadLocked.id);
        return Unit.INSTANCE;
    }
}
