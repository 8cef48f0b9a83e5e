/*
 * Keeps the suspended state of a GLXFEntityManager coroutine call in label, result and savedValue,
 * with its coroutine context taken from the caller's continuation through
 * CoroutineFrame.contextOf.
 */
package app.scene;

import com.meta.spatial.toolkit.GLXFEntityManager;

import kotlin.coroutines.Continuation;

public final class GLXFEntityManagerContinuation extends ContinuationImpl {
    public int label;
    public final GLXFEntityManager owner;
    public Object result;
    public Object savedValue;

    public GLXFEntityManagerContinuation(GLXFEntityManager gLXFEntityManager, Continuation continuation) {
        super(continuation, CoroutineFrame.contextOf(continuation));
        this.owner = gLXFEntityManager;
    }
}
