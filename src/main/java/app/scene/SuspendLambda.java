package app.scene;

import kotlin.coroutines.Continuation;

/**
 * The base of every suspend block. A block made with a null completion is a template: invoking it
 * makes a copy bound to the caller's continuation (CoroutineFrame.create2) and runs that.
 */
public abstract class SuspendLambda extends ContinuationImpl {
    public SuspendLambda(Continuation completion) {
        super(completion);
    }
}
