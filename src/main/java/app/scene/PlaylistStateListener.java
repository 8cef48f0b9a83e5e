package app.scene;

/** Follows the state of one tracker's playlists. */
public final class PlaylistStateListener {

    public final HlsPlaylistTracker tracker;

    public PlaylistStateListener(HlsPlaylistTracker tracker) {
        this.tracker = tracker;
    }
}
