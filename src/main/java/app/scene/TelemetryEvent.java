package app.scene;

/** The device-config client's telemetry events, with the names they are sent under. */
public enum TelemetryEvent {
    NEEDLE_CHECK("device_config_client_needle_check"),
    CACHE_SIZE("device_config_client_cache_size"),
    EXPOSURE("device_config_client_exposure"),
    DEBUG_TOOLING_USAGE("device_config_client_debug_tooling_usage");

    public final String eventName;

    TelemetryEvent(String eventName) {
        this.eventName = eventName;
    }
}
