/*
 * Extends ContinuationImpl with completion, the caller resumed when the method ends; owner is the
 * MeshManager the method runs on.
 */
package app.scene;

import kotlin.coroutines.Continuation;

/** State kept across the suspensions of MeshManager.setMeshForEntity. */
public final class SetMeshForEntityFrame extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    /**
     * The point to resume from; L$0 to L$3 keep locals alive across suspensions.
     */
    public int label;
    public Object result;
    public final MeshManager owner;

    public SetMeshForEntityFrame(MeshManager owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
