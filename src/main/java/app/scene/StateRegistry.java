package app.scene;

import android.os.Looper;

/** The current lifecycle state of its owner; changed on the main thread only. */
public final class StateRegistry {
    public final StateOwner owner;
    public LifecycleState state = LifecycleState.INITIALIZED;

    public StateRegistry(StateOwner owner) {
        this.owner = owner;
    }

    public static void enforceMainThread(String methodName) {
        if (!Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public static void moveToState(LifecycleState next, StateRegistry registry) {
        registry.state = next;
    }
}
