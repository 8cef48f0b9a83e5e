package app.scene;

/** The source that renderer events are reported for. */
public class EventSource {
}
