package app.scene;

import com.meta.spatial.toolkit.GLXFNodeFactory;

/**
 * Holds coroutine state for a GLXFNodeFactory call. label marks the resume point.
 */
public final class GLXFNodeFactoryContinuation extends ContinuationImpl {
    public int label;
    public final GLXFNodeFactory owner;
    public Object result;
    public Object savedValue;

    public GLXFNodeFactoryContinuation(GLXFNodeFactory gLXFNodeFactory, Continuation continuation) {
        super(continuation, CoroutineFrame.contextOf(continuation));
        this.owner = gLXFNodeFactory;
    }
}
