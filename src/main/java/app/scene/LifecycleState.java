package app.scene;

/** The lifecycle states a dialog goes through: made, shown, closed. */
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    RESUMED
}
