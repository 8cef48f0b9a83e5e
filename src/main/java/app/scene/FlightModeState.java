package app.scene;

import com.lorletix.os.PreferencesManager;

/** Whether travel (flight) mode is on, as the system settings say. */
public final class FlightModeState {
    public static final String FLIGHT_MODE_KEY = "flight_mode_enabled";
    public static final PreferencesManager preferences = new PreferencesManager();

    private FlightModeState() {
    }

    public static boolean isFlightModeActive() {
        return preferences.getBoolean(FLIGHT_MODE_KEY, false);
    }
}
