package app.scene;

import com.meta.spatial.toolkit.GLXFNodeFactory;

import kotlin.coroutines.Continuation;

/**
 * State kept across a suspension of GLXFNodeFactory.inflateChildren: the locals in L$n/I$n, the
 * point to resume at in label, and the callee's result.
 */
public final class InflateChildrenContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public int I$0;
    public int I$1;
    public int I$2;
    public int label;
    public Object result;
    public final GLXFNodeFactory owner;

    public InflateChildrenContinuation(GLXFNodeFactory owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
