package app.scene;

/** Takes each new snapshot of the primary media playlist. */
public interface PlaylistSink {

    void onSnapshotChanged(HlsMediaPlaylist playlist);
}
