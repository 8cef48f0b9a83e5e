package app.scene;

import java.io.Serializable;

/**
 * A failed result as the frames pass it on: CoroutineFrame wraps what a frame threw, and the next
 * frame's ResultChecks.check throws it again.
 */
public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ")";
    }
}
