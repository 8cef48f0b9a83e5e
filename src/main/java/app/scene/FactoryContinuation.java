package app.scene;

import com.meta.spatial.toolkit.GLXFNodeFactory;

/**
 * State kept across suspension of a GLXFNodeFactory call; this$0 holds that factory.
 */
public final class FactoryContinuation extends ContinuationBase {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final GLXFNodeFactory this$0;

    public FactoryContinuation(GLXFNodeFactory factory, ContinuationRef continuation) {
        super(continuation, CoroutineFrame.contextOf(continuation));
        this.this$0 = factory;
    }
}
