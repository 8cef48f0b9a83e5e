package app.scene;

import kotlin.coroutines.Continuation;

/** A frame that hands the result it is resumed with straight on to its completion. */
public final class PassThroughFrame extends ContinuationImpl {
    public PassThroughFrame(Continuation completion) {
        super(completion);
    }
}
