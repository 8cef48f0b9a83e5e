package app.scene;

/** Tags how an action reached its listener. */
public final class ActionMarker {
}
