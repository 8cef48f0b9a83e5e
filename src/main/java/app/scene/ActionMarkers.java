package app.scene;

public final class ActionMarkers {
    /** An action from a plain click. */
    public static final ActionMarker DEFAULT = new ActionMarker();

    private ActionMarkers() {
    }
}
