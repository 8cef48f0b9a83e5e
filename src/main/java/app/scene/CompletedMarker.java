/*
 * A single shared sentinel continuation. Reading its context or resuming it throws
 * IllegalStateException, so a finished frame that is reached again fails at once. Only toString
 * answers normally.
 */
package app.scene;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Marks the intercepted continuation of a finished frame; it must never run again. */
public final class CompletedMarker implements Continuation {
    public static final CompletedMarker INSTANCE = new CompletedMarker();

    private CompletedMarker() {
    }

    @Override
    public CoroutineContext getContext() {
        // Even the context is refused, so nothing can be dispatched through this marker.
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public void resumeWith(Object result) {
        throw new IllegalStateException("This continuation is already complete");
    }

    @Override
    public String toString() {
        return "This continuation is already complete";
    }
}
