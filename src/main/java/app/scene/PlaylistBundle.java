/*
 * load starts a fetch through the tracker's loader with this bundle as the callback.
 * onLoadCompleted turns the result into a snapshot, and processSnapshot stores it, forwards the
 * primary playlist to the tracker, and schedules the next load until an end tag is seen. Cancels
 * and errors are passed straight to the tracker.
 */
package app.scene;

import android.net.Uri;

import androidx.media3.common.util.Util;

import java.io.IOException;

/**
 * One media playlist of a stream: its latest snapshot and when it was loaded. A playlist without
 * an end tag is live, and is loaded again after each target duration.
 */
public final class PlaylistBundle implements LoaderCallback {

    public final Uri playlistUri;

    public final HlsPlaylistTracker tracker;

    public HlsMediaPlaylist snapshot;

    public long lastSnapshotLoadMs;

    public PlaylistBundle(Uri playlistUri, HlsPlaylistTracker tracker) {
        this.playlistUri = playlistUri;
        this.tracker = tracker;
    }

    public static void load(Uri uri, PlaylistBundle bundle) {
        HlsPlaylistTracker tracker = bundle.tracker;
        // The parser comes from the tracker's factory, given the tracker's current masterPlaylist.
        PlaylistLoadable loadable =
            new PlaylistLoadable(uri, tracker.parserFactory.createPlaylistParser(tracker.masterPlaylist));
        tracker.loader.startLoading(loadable, bundle);
    }

    /** Takes a loaded snapshot; the primary playlist's also goes to the sink. */
    public static void processSnapshot(PlaylistBundle bundle, HlsMediaPlaylist playlist, LoadEventInfo info) {
        HlsPlaylistTracker tracker = bundle.tracker;
        bundle.snapshot = playlist;
        bundle.lastSnapshotLoadMs = info.elapsedRealtimeMs;
        // Only the bundle whose URI equals the tracker's primary URI updates currentMediaPlaylist
        // and reaches the sink. Other bundles only keep their own snapshot.
        if (bundle.playlistUri.equals(tracker.primaryPlaylistUri)) {
            tracker.currentMediaPlaylist = playlist;
            tracker.playlistSink.onSnapshotChanged(playlist);
        }
        if (!playlist.hasEndTag) {
            // The reload waits one target duration: 6,000,000 µs becomes 6000 ms. The reload URI
            // has the tracker's blocking params added, and the reload goes through load again, so
            // it repeats until an end tag appears.
            tracker.handler.postDelayed(
                () -> load(HlsPlaylistTracker.addBlockingParams(bundle.playlistUri, tracker), bundle),
                Util.usToMs(playlist.targetDurationUs));
        }
    }

    @Override
    public void onLoadStarted(Loadable loadable, int retryCount) {
    }

    @Override
    public void onLoadCompleted(Loadable loadable) {
        PlaylistLoadable playlistLoadable = (PlaylistLoadable) loadable;
        LoadEventInfo info = LoadEventInfos.create(playlistLoadable.loadTaskId, playlistLoadable.dataSpec);
        processSnapshot(this, (HlsMediaPlaylist) playlistLoadable.playlist, info);
        // The completed event is posted only after processSnapshot has stored the new snapshot and
        // load time.
        tracker.eventDispatcher.post(new LoadCompletedEvent(info, new EventMetadata(), tracker.eventDispatcher));
    }

    @Override
    public void onLoadCanceled(Loadable loadable, boolean cancelled) {
        tracker.onLoadCanceled(loadable, cancelled);
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount) {
        return tracker.onLoadError(loadable, error, errorCount);
    }
}
