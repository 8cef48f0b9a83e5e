/*
 * Lifecycle owner for a dialog. Every state change is applied on the main thread; calls from other
 * threads are posted to the host's handler as a SetStateRunnable.
 */
package app.scene;

import android.os.Looper;

public final class DialogLifecycleOwner implements StateOwner {
    public final StateRegistry lifecycleRegistry;
    public final DialogHost host;

    public DialogLifecycleOwner(DialogHost host) {
        this.host = host;
        this.lifecycleRegistry = new StateRegistry(this);
    }

    public final void setCurrentState(LifecycleState state) {
        // On the main thread the registry moves at once, so the new state is in place before this
        // method returns.
        if (Looper.getMainLooper().isCurrentThread()) {
            StateRegistry lifecycleRegistry = this.lifecycleRegistry;
            StateRegistry.enforceMainThread("setCurrentState");
            StateRegistry.moveToState(state, lifecycleRegistry);
            return;
        }
        this.host.handler.post(new SetStateRunnable(state, this));
    }

    @Override
    public final StateRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }
}
