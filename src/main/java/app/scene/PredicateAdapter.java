package app.scene;

import java.util.function.Predicate;

/**
 * Adapts a Callback1 to java.util.function.Predicate. The callback must return a Boolean.
 */
public final class PredicateAdapter implements Predicate {
    public final Callback1 function;

    public PredicateAdapter(Callback1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object t) {
        return ObjectFactory.unboxBoolean(function.invoke(t));
    }
}
