package app.scene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * A frame that runs in a coroutine context: the context of the call that created it. intercepted
 * holds the continuation the context's interceptor wrapped it in; CoroutineFrame releases it and
 * puts CompletedMarker there once the frame has finished.
 */
public abstract class ContinuationImpl extends CoroutineFrame {
    public final CoroutineContext _context;
    public Continuation intercepted;

    public ContinuationImpl(Continuation completion, CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    /** Runs in the context of its completion. */
    public ContinuationImpl(Continuation completion) {
        this(completion, CoroutineFrame.contextOf(completion));
    }

    @Override
    public CoroutineContext getContext() {
        return this._context;
    }
}
