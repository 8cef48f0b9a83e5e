package app.scene;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs a suspend block once with its receiver: state 0 before the run, 1 while it may still resume
 * with the block's result, 2 when done.
 */
public final class BlockCoroutine extends ContinuationImpl {
    public int state;
    public final Function2 block;
    public final Object receiver;

    public BlockCoroutine(Continuation completion, Function2 block, Object receiver) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }
}
