package app.scene;

/** What a timeline change carries beside the timeline. */
public class Event {
}
