/*
 * Holds the suspended state of a coroutine run inside GLXFNodeFactory: two saved locals, the
 * resume label and the last result. It is chained to the caller's continuation and takes that
 * continuation's context.
 */
package app.scene;

import com.meta.spatial.toolkit.GLXFNodeFactory;

import kotlin.coroutines.Continuation;

public final class FactoryContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final GLXFNodeFactory this$0;

    public FactoryContinuation(GLXFNodeFactory factory, Continuation continuation) {
        super(continuation, CoroutineFrame.contextOf(continuation));
        this.this$0 = factory;
    }
}
