package com.meta.spatial.runtime;

/**
 * The OpenXR session state, by its XrSessionState code.
 */
public enum SessionState {
    UNKNOWN(0),
    IDLE(1),
    READY(2),
    SYNCHRONIZED(3),
    VISIBLE(4),
    FOCUSED(5),
    STOPPING(6),
    LOSS_PENDING(7),
    EXITING(8);

    public final int value;

    SessionState(int value) {
        this.value = value;
    }
}
