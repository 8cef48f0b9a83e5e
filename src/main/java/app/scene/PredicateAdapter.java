package app.scene;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to java.util.function.Predicate. The callback must return a Boolean.
 */
public final class PredicateAdapter implements Predicate {
    public final Function1 function;

    public PredicateAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        return ObjectFactory.unboxBoolean(function.invoke(t));
    }
}
