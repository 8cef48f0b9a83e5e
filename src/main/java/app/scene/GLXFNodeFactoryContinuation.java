/*
 * Carries the state of a suspending GLXFNodeFactory call in label, result and L$0, with its
 * context taken from the caller's continuation through CoroutineFrame.contextOf.
 */
package app.scene;

import com.meta.spatial.toolkit.GLXFNodeFactory;

import kotlin.coroutines.Continuation;

public final class GLXFNodeFactoryContinuation extends ContinuationImpl {
    public int label;
    public final GLXFNodeFactory owner;
    public Object result;
    public Object L$0;

    public GLXFNodeFactoryContinuation(GLXFNodeFactory gLXFNodeFactory, Continuation continuation) {
        super(continuation, CoroutineFrame.contextOf(continuation));
        this.owner = gLXFNodeFactory;
    }
}
