package app.scene;

/** Has a lifecycle, kept in a StateRegistry. */
public interface StateOwner {
    StateRegistry getLifecycle();
}
