package app.scene;

/** Hosts a playback session. */
public class PlaybackHost {

    public final PlaybackSession session = new PlaybackSession();
}
