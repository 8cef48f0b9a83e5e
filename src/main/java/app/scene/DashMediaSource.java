/*
 * prepare builds a fresh EventDispatcher, registers the optional listener and starts the playlist
 * tracker on the item's URI. It passes this object as the PlaylistSink, so each playlist the
 * tracker hands to onSnapshotChanged replaces the stored one. The other collaborators are only
 * held here, fixed at construction.
 */
package app.scene;

import androidx.media3.common.MediaItem;

import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;

/**
 * A streamed media source: its playlist tracker follows the stream's playlists once the source is
 * prepared, and the latest primary playlist is kept here.
 */
public final class DashMediaSource implements MediaSource, PlaylistSink {

    public final MediaItem mediaItem;
    public final ManifestParser manifestParser;
    public final DataSourceWrapper dataSource;
    public final ChunkUtils chunkUtils;
    public final HlsPlaylistTracker playlistTracker;
    public final ChunkTracker chunkTracker;
    public final LoadErrorPolicy loadErrorPolicy;

    /**
     * Null until prepare runs; each prepare replaces it, so listeners added to an earlier
     * dispatcher are not carried over.
     */
    public EventDispatcher eventDispatcher;

    /**
     * Volatile so a reader on any thread sees the latest snapshot written by onSnapshotChanged; it
     * stays null until the first snapshot arrives.
     */
    public volatile HlsMediaPlaylist playlist;

    public DashMediaSource(MediaItem mediaItem, ManifestParser manifestParser, DataSourceWrapper dataSource,
                           ChunkUtils chunkUtils, HlsPlaylistTracker playlistTracker, ChunkTracker chunkTracker,
                           LoadErrorPolicy loadErrorPolicy) {
        this.mediaItem = mediaItem;
        this.manifestParser = manifestParser;
        this.dataSource = dataSource;
        this.chunkUtils = chunkUtils;
        this.playlistTracker = playlistTracker;
        this.chunkTracker = chunkTracker;
        this.loadErrorPolicy = loadErrorPolicy;
    }

    /** Starts tracking the item's playlist; the listener hears about each load. */
    public void prepare(HeroExoPlayer2EventListener listener) {
        eventDispatcher = new EventDispatcher();
        // A null listener is allowed; the tracker then starts with a dispatcher that has no
        // listeners.
        if (listener != null) {
            eventDispatcher.addListener(listener);
        }
        // The item needs a localConfiguration, that is a URI, or this throws NullPointerException
        // before tracking starts.
        playlistTracker.start(mediaItem.localConfiguration.uri, eventDispatcher, this);
    }

    @Override
    public void onSnapshotChanged(HlsMediaPlaylist playlist) {
        this.playlist = playlist;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
