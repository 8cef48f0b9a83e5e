package app.scene;

import java.util.function.Consumer;

/** Hands each value a future completes with to a Kotlin-style callback. */
public final class CallbackAdapter implements Consumer {
    public final Callback1 callback;

    public CallbackAdapter(Callback1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        this.callback.invoke(value);
    }
}
