package app.scene;

import com.meta.spatial.toolkit.GLXFNodeFactory;

import kotlin.coroutines.Continuation;

/**
 * State kept across a suspension of GLXFNodeFactory.inflate: the locals in L$n/I$n, the
 * point to resume at in label, and the callee's result.
 */
public final class InflateContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final GLXFNodeFactory owner;

    public InflateContinuation(GLXFNodeFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
