package app.scene;

/** A playback session: it counts the timeline changes it is told of. */
public class PlaybackSession {

    public int timelineChanges;

    public void notifyTimelineChanged() {
        timelineChanges++;
    }
}
