/*
 * Loads an HLS playlist and keeps one snapshot bundle per media playlist URI. start must run
 * first: it captures a handler for the current looper, the dispatcher and the sink, then loads the
 * initial URI. onLoadCompleted accepts a master playlist or a lone media playlist, which it wraps
 * as a one-variant master. It creates a bundle for every media playlist URL, then processes the
 * loaded playlist or loads the first variant. getPlaylistSnapshot and isSnapshotValid read those
 * bundles, and getPlaylistSnapshot can switch the primary playlist and reload it with
 * blocking-reload parameters.
 */
package app.scene;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;

import androidx.media3.common.C;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tracks the master playlist and the media playlists of an HLS stream. */
public final class HlsPlaylistTracker implements PlaylistTracker, LoaderCallback {

  public PlaylistSink playlistSink;

  public final CopyOnWriteArrayList listeners;
  /**
   * Keyed by media playlist URI and filled in onLoadCompleted; callers of the snapshot methods
   * must pass a URI that already has a bundle.
   */
  public final HashMap playlistBundles;
  public final PlaylistLoader loader;
  public final ParserFactory parserFactory;
  public final LoadErrorPolicy loadErrorPolicy;
  public EventDispatcher eventDispatcher;
  public MasterPlaylist masterPlaylist;
  /**
   * Playlist last handed to the sink; its server control and preload hints drive
   * addBlockingParams.
   */
  public HlsMediaPlaylist currentMediaPlaylist;
  /**
   * Set to the first variant on load and moved by getPlaylistSnapshot when a required variant is
   * requested.
   */
  public Uri primaryPlaylistUri;
  public Handler handler;
  public LoadErrorActions loadErrorActions;
  public boolean prepared;
  public long pendingTimeUs;

  /**
   * Creates an instance.
   *
   * @param loader Data source for manifest and playlist requests.
   * @param parserFactory Parser for manifests and playlists.
   * @param loadErrorPolicy Policy determining how load errors are handled.
   */
  public HlsPlaylistTracker(
      PlaylistLoader loader, ParserFactory parserFactory, LoadErrorPolicy loadErrorPolicy) {
    this.loader = loader;
    this.parserFactory = parserFactory;
    this.loadErrorPolicy = loadErrorPolicy;
    this.listeners = new CopyOnWriteArrayList();
    this.playlistBundles = ObjectFactory.newHashMap();
    // C.TIME_UNSET is Long.MIN_VALUE + 1, the media3 "time unset" marker, so no pending
    // time exists at construction.
    this.pendingTimeUs = C.TIME_UNSET;
  }

  @Override
  public final void start(Uri initialPlaylistUri, EventDispatcher eventDispatcher, PlaylistSink playlistSink) {
    // The handler is bound to whichever thread calls start, so that thread needs a Looper.
    this.handler = Util.createHandlerForCurrentLooper();
    this.eventDispatcher = eventDispatcher;
    this.playlistSink = playlistSink;
    PlaylistLoadable loadable = new PlaylistLoadable(initialPlaylistUri, parserFactory.createPlaylistParser());
    loader.startLoading(loadable, this);
  }

  /** Appends the blocking-reload query parameters of the URI's preload hint, when the server allows it. */
  public static Uri addBlockingParams(Uri uri, HlsPlaylistTracker tracker) {
    if (tracker.currentMediaPlaylist != null
        && tracker.currentMediaPlaylist.serverControl.canBlockReload) {
      // Example: a hint with media sequence 12 and part index 3 yields ?_HLS_msn=12&_HLS_part=3; a
      // part index of -1 adds only _HLS_msn.
      PreloadHint preloadHint = (PreloadHint) tracker.currentMediaPlaylist.preloadHints.get(uri);
      if (preloadHint != null) {
        Uri.Builder uriBuilder = uri.buildUpon();
        uriBuilder.appendQueryParameter(
            "_HLS_msn", String.valueOf(preloadHint.mediaSequence));
        if (preloadHint.partIndex != -1) {
          uriBuilder.appendQueryParameter(
              "_HLS_part", String.valueOf(preloadHint.partIndex));
        }
        uri = uriBuilder.build();
      }
    }
    // Without a matching hint, or when blocking reload is off, the URI comes back unchanged.
    return uri;
  }

  @Override
  public final HlsMediaPlaylist getPlaylistSnapshot(Uri url, boolean isRequired) {
    // The stored snapshot is what gets returned whatever happens below; a primary switch only
    // starts a load or notifies the sink.
    HlsMediaPlaylist snapshot = ((PlaylistBundle) playlistBundles.get(url)).snapshot;
    // Only a required, non-primary URI that already has a snapshot can become primary, and only if
    // it is one of the master's variants.
    if (snapshot != null && isRequired && !url.equals(primaryPlaylistUri)) {
      List urls = masterPlaylist.variants;
      int i = 0;
      int size = urls.size();
      for (; i < size; i++) {
        if (url.equals(((HlsUrl) urls.get(i)).url)) {
          // Once the current playlist has an end tag the primary is no longer switched.
          if (currentMediaPlaylist == null || !currentMediaPlaylist.hasEndTag) {
            primaryPlaylistUri = url;
            PlaylistBundle bundle = (PlaylistBundle) playlistBundles.get(primaryPlaylistUri);
            // An end-tagged snapshot is reused directly and pushed to the sink; otherwise the
            // playlist is reloaded with blocking parameters.
            if (bundle.snapshot == null || !bundle.snapshot.hasEndTag) {
              Uri playlistUrl = addBlockingParams(url, this);
              PlaylistBundle.load(playlistUrl, bundle);
            } else {
              currentMediaPlaylist = bundle.snapshot;
              playlistSink.onSnapshotChanged(currentMediaPlaylist);
            }
          }
          break;
        }
      }
    }
    return snapshot;
  }

  @Override
  public final boolean isSnapshotValid(Uri url) {
    long currentTimeMs = SystemClock.elapsedRealtime();
    PlaylistBundle bundle = (PlaylistBundle) playlistBundles.get(url);
    HlsMediaPlaylist snapshot = bundle.snapshot;
    if (snapshot != null) {
      long targetDurationMs = Util.usToMs(snapshot.targetDurationUs);
      // Example: a 6 s target duration gives max(30000, 6000) = 30000 ms, so a live snapshot
      // loaded at t=100000 stays valid while now is before 130000.
      long snapshotValidityMs = Math.max(30000, targetDurationMs);
      // End-tagged, EVENT and VOD playlists count as valid once loaded; a bundle without a
      // snapshot is never valid.
      if (snapshot.hasEndTag
          || snapshot.playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_EVENT
          || snapshot.playlistType == HlsMediaPlaylist.PLAYLIST_TYPE_VOD
          || bundle.lastSnapshotLoadMs + snapshotValidityMs > currentTimeMs) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void onLoadCanceled(Loadable loadable, boolean cancelled) {
    // Only reports the cancellation; tracker state is left as it was.
    PlaylistLoadable playlistLoadable = (PlaylistLoadable) loadable;
    LoadEventInfo loadEventInfo = LoadEventInfos.create(playlistLoadable.loadTaskId, playlistLoadable.dataSpec);
    EventMetadata metadata = new EventMetadata();
    LoadCanceledEvent event = new LoadCanceledEvent(loadEventInfo, metadata, eventDispatcher);
    eventDispatcher.post(event);
  }

  @Override
  public final void onLoadCompleted(Loadable loadable) {
    PlaylistLoadable playlistLoadable = (PlaylistLoadable) loadable;
    HlsPlaylist result = (HlsPlaylist) playlistLoadable.playlist;
    boolean wasMediaPlaylist = result instanceof HlsMediaPlaylist;

    MasterPlaylist masterPlaylist;
    // A lone media playlist becomes a one-variant master whose variant URI is parsed from the
    // playlist's baseUri.
    if (wasMediaPlaylist) {
      String baseUri = ((HlsMediaPlaylist) result).baseUri;
      Uri uri = Uri.parse(baseUri);
      EnvelopeBuilder envelopeBuilder = EnvelopeBuilder.builder();
      envelopeBuilder.id = "0";
      envelopeBuilder.setMimeType(MimeTypes.APPLICATION_M3U8);
      Envelope envelope = ObjectFactory.buildEnvelope(envelopeBuilder);
      HlsUrl hlsUrl = new HlsUrl(uri, envelope, null, null, null, null);
      List urls = Collections.singletonList(hlsUrl);
      masterPlaylist = new MasterPlaylist(null, "", Collections.emptyList(), urls, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), Collections.emptyMap(), false);
    } else {
      masterPlaylist = (MasterPlaylist) result;
    }

    this.masterPlaylist = masterPlaylist;
    // The first variant becomes primary; a master with no variants throws
    // IndexOutOfBoundsException here.
    HlsUrl firstVariant = (HlsUrl) masterPlaylist.variants.get(0);
    this.primaryPlaylistUri = firstVariant.url;
    // A new listener is added on every completed load.
    this.listeners.add(new PlaylistStateListener(this));

    // Bundles must exist before the lookup below. primaryPlaylistUri has to be one of mediaPlaylistUrls,
    // or the bundle is null.
    for (int i = 0, size = masterPlaylist.mediaPlaylistUrls.size(); i < size; ++i) {
      Uri url = (Uri) masterPlaylist.mediaPlaylistUrls.get(i);
      PlaylistBundle bundle = new PlaylistBundle(url, this);
      playlistBundles.put(url, bundle);
    }

    LoadEventInfo loadEventInfo = LoadEventInfos.create(playlistLoadable.loadTaskId, playlistLoadable.dataSpec);
    PlaylistBundle bundle = (PlaylistBundle) playlistBundles.get(primaryPlaylistUri);
    // A directly loaded media playlist is processed as it is; for a master playlist, the primary
    // variant is fetched next.
    if (wasMediaPlaylist) {
      PlaylistBundle.processSnapshot(bundle, (HlsMediaPlaylist) result, loadEventInfo);
    } else {
      PlaylistBundle.load(bundle.playlistUri, bundle);
    }

    EventMetadata metadata = new EventMetadata();
    LoadCompletedEvent event = new LoadCompletedEvent(loadEventInfo, metadata, eventDispatcher);
    eventDispatcher.post(event);
  }

  @Override
  public final LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount) {
    PlaylistLoadable playlistLoadable = (PlaylistLoadable) loadable;
    LoadEventInfo loadEventInfo = LoadEventInfos.create(playlistLoadable.loadTaskId, playlistLoadable.dataSpec);
    EventMetadata metadata = new EventMetadata();
    LoadErrorInfo errorInfo = new LoadErrorInfo(loadEventInfo, metadata, error, errorCount);
    long retryDelayMs = loadErrorPolicy.getRetryDelay(errorInfo);
    // retryDelayMs is compared with C.TIME_UNSET to get -1, 0 or 1, and StringUtils.isPositive of
    // that value decides whether to retry.
    boolean shouldRetry = StringUtils.isPositive(retryDelayMs < C.TIME_UNSET ? -1 : retryDelayMs == C.TIME_UNSET ? 0 : 1);
    EventMetadata errorMetadata = new EventMetadata();
    // The error is dispatched with the retry decision before the action goes back to the loader.
    eventDispatcher.dispatchLoadError(loadEventInfo, errorMetadata, error, shouldRetry);
    if (!shouldRetry) {
      return LoadErrorActions.DONT_RETRY;
    } else {
      // A retry waits retryDelayMs, the delay the error policy returned.
      return new LoadErrorAction(LoadErrorAction.RETRY, retryDelayMs);
    }
  }

  @Override
  public final void onLoadStarted(Loadable loadable, int retryCount) {}
}
