package app.scene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** PassThroughFrame for a completion without a context (a restricted coroutine). */
public final class RestrictedPassThroughFrame extends CoroutineFrame {
    public RestrictedPassThroughFrame(Continuation completion) {
        super(completion);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
