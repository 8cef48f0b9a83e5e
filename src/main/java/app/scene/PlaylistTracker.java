package app.scene;

import android.net.Uri;

/** Tracks the playlists of a stream. */
public interface PlaylistTracker {

    /** Loads the playlist at the URI, then reports loads to the dispatcher and snapshots to the sink. */
    void start(Uri initialPlaylistUri, EventDispatcher eventDispatcher, PlaylistSink playlistSink);

    HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isRequired);

    boolean isSnapshotValid(Uri url);
}
