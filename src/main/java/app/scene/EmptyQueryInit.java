package app.scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Leaves a query's filter builder empty, so the query keeps every entity its where-tree matches. */
public final class EmptyQueryInit extends LambdaBase implements Function1 {
    public static final EmptyQueryInit INSTANCE = new EmptyQueryInit();

    public EmptyQueryInit() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        return Unit.INSTANCE;
    }
}
