/*
 * Dialog action with the fixed key flightModeFromLtd plus a source string.
 */
package app.scene;

public final class FlightModeAction extends DialogAction {
    public final String source;

    public FlightModeAction(String source) {
        super("flightModeFromLtd");
        this.source = source;
    }
}
