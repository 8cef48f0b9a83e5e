package app.scene;

import com.meta.spatial.toolkit.GLXFManager;

import kotlin.coroutines.Continuation;

/** State kept across the suspension of GLXFManager.createGLXF; L$0 holds the key name. */
public final class CreateGLXFFrame extends ContinuationImpl {
    public Object L$0;
    public int label;
    public Object result;
    public final GLXFManager owner;

    public CreateGLXFFrame(GLXFManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
