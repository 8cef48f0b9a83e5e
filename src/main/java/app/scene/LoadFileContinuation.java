/*
 * The frame for one suspending call: label picks the resume point, result holds what the call
 * resumed with, and completion goes to the base.
 */
package app.scene;

import com.meta.spatial.toolkit.GLXFFileLoader;

import kotlin.coroutines.Continuation;

/** State kept across the suspension of GLXFFileLoader.loadFile. */
public final class LoadFileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final GLXFFileLoader owner;

    public LoadFileContinuation(GLXFFileLoader owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
