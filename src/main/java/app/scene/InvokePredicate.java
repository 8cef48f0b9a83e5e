package app.scene;

import java.util.function.Predicate;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Function1 to java.util.function.Predicate. The callback's Object result becomes the
 * boolean.
 */
public final class InvokePredicate implements Predicate {

    public final Function1 function;

    public InvokePredicate(Function1 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object value) {
        Object result = this.function.invoke(value);
        return ObjectFactory.asBoolean(result);
    }
}
