package app.scene;

/** What a load event carries beside its load info; playlist loads carry nothing more. */
public final class EventMetadata {
}
