package app.scene;

import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;

/** Hands each value a future completes with to a Kotlin-style callback. */
public final class CallbackAdapter implements Consumer {
    public final Function1 callback;

    public CallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
