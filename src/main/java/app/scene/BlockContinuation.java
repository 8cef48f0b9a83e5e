/*
 * Holds a suspend block, its receiver and a state counter for a CoroutineFrame run. Its context is
 * always the empty one, so no dispatcher or job is carried.
 */
package app.scene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

/** BlockCoroutine for a completion without a context (a restricted coroutine). */
public final class BlockContinuation extends CoroutineFrame {
    public int state;
    public final Function2 block;
    public final Object receiver;

    public BlockContinuation(Continuation completion, Function2 block, Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
