package app.scene;

/** A playback session: it is told of timeline changes and keeps nothing of them. */
public class PlaybackSession {

    public void notifyTimelineChanged() {
    }
}
