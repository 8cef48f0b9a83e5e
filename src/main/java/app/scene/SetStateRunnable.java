/*
 * Deferred state change that DialogLifecycleOwner posts when it is called off the main thread;
 * when the handler runs it, the owner's registry moves to the captured state.
 */
package app.scene;

public final class SetStateRunnable implements Runnable {
    public static final String __redex_internal_original_name = "OCDialogDefaultImplementation$lifecycleOwner$1$currentState$1";
    public final LifecycleState state;
    public final DialogLifecycleOwner owner;

    public SetStateRunnable(LifecycleState state, DialogLifecycleOwner owner) {
        this.owner = owner;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StateRegistry lifecycleRegistry = this.owner.lifecycleRegistry;
        LifecycleState state = this.state;
        Preconditions.checkNotNullParameter(state, 0);
        // Runs the same main-thread check and move as the direct path in DialogLifecycleOwner.
        StateRegistry.enforceMainThread("setCurrentState");
        StateRegistry.moveToState(state, lifecycleRegistry);
    }
}
