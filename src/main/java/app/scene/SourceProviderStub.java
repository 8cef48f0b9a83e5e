/*
 * Keeps the same configuration as the DASH provider, but only createLoadControl yields a result: a
 * HeroLoadControl with a fresh renderer and a buffer config built from the kernel and network
 * settings. createMediaSource and createChunkSource end by throwing exceptions built by
 * ObjectFactory; createChunkSource records its data source first. The loader and track selector
 * getters return null, while getPlaybackStats returns the single PlaybackStats made in the
 * constructor.
 */
package app.scene;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import androidx.media3.common.util.Assertions;

import com.facebook.video.heroplayer.service.ServiceEventCallbackImpl;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Source provider that only creates load controls; its media and chunk sources throw. */
public final class SourceProviderStub implements SourceProvider {

  public final Context context;
  public final HeroPlayerSetting setting;
  public final KernelConfig kernelConfig;
  public final ServiceEventCallbackImpl serviceCallback;
  public final PlayerConfig playerConfig;
  public final PlayerFactory playerFactory;
  public final EventSink eventSink;

  public final ProgressListener progressListener;
  public final TrackSelectorFactory trackSelectorFactory;
  /**
   * Data source of the most recent createChunkSource call.
   */
  public DataSource lastDataSource;

  public final AtomicBoolean prefetchEnabled;
  public final AtomicBoolean liveEnabled;

  public final LoadControlFactory loadControlFactory;
  public final Cache cache;
  public final Map options;
  public Handler handler;
  public Allocator allocator;
  /**
   * Created once in the constructor; getPlaybackStats always returns this same instance.
   */
  public PlaybackStats playbackStats;
  public ListenerRegistry listenerRegistry;

  public SourceProviderStub(
      Context appContext,
      Handler handler,
      EventTarget eventTarget,
      Allocator allocator,
      ProgressListener progressListener,
      SourceConfig sourceConfig,
      ServiceEventCallbackImpl serviceCallback,
      EventSink eventSink,
      Map playerOptions,
      AtomicBoolean enablePrefetch,
      AtomicBoolean liveEnabled) {
    HeroPlayerSetting setting = sourceConfig.setting;
    KernelConfig kernelConfig = (KernelConfig) sourceConfig.kernelConfigRef.get();
    PlayerConfig playerConfig = sourceConfig.playerConfig;
    // The allocator itself is given to the player factory here, whereas the DASH provider passes a
    // new BandwidthTracker in that position.
    PlayerFactory exoPlayer2VideoPlayer =
        new PlayerFactory(appContext, eventTarget, allocator, kernelConfig, serviceCallback, setting, playerConfig);

    this.context = appContext;
    this.options = playerOptions;
    this.setting = setting;
    this.kernelConfig = (KernelConfig) sourceConfig.kernelConfigRef.get();
    this.playerConfig = sourceConfig.playerConfig;
    this.cache = sourceConfig.cache;
    this.loadControlFactory = sourceConfig.loadControlFactory;
    this.trackSelectorFactory = sourceConfig.trackSelectorFactory;
    this.serviceCallback = serviceCallback;
    this.allocator = allocator;
    this.playerFactory = exoPlayer2VideoPlayer;
    this.handler = handler;
    this.eventSink = eventSink;
    this.prefetchEnabled = enablePrefetch;
    this.liveEnabled = liveEnabled;
    this.progressListener = progressListener;
    this.playbackStats = new PlaybackStats();
    this.listenerRegistry = sourceConfig.listenerRegistry;
  }

  @Override
  public MediaLoader createSourceLoader(DataSource currentDataSource, MediaRequest mediaRequest) {
    return null;
  }

  @Override
  public TrackSelector getTrackSelector() {
    return null;
  }

    @Override
    public HeroLoader getHeroLoader() {
        return null;
    }

  @Override
  public LoadControl createLoadControl(
      MediaRequest mediaRequest,
      LoadParams loadParams,
      AtomicBoolean prefetchEnabled,
      AtomicBoolean liveEnabled,
      boolean isPlayerInForeground) {
    int width = loadParams.width;
    int height = loadParams.height;
    Cache cache = this.cache;
    LoadControlFactory loadControlFactory = this.loadControlFactory;
    KernelConfig kernelConfig = this.kernelConfig;
    Renderer renderer = new Renderer();
    NetworkConfig networkConfig = this.setting.networkConfig;
    AtomicBoolean firstBufferFlag = new AtomicBoolean(false);
    AtomicBoolean secondBufferFlag = new AtomicBoolean(false);
    AtomicBoolean thirdBufferFlag = new AtomicBoolean(false);
    BufferConfig bufferConfig = new BufferConfig(kernelConfig, networkConfig, firstBufferFlag, secondBufferFlag, thirdBufferFlag, 6000, 33000, 45000, true);

    Assertions.checkState(kernelConfig != null);
    // No bandwidth meter and no provider-wide prefetch flag are passed; buffer size and watermark
    // are -1 and play-when-ready is off.
    return new HeroLoadControl(renderer, loadControlFactory, bufferConfig, null, cache, kernelConfig, prefetchEnabled, null, liveEnabled, width, height, -1, -1, false, isPlayerInForeground);
  }

  @Override
  public PreparedSource createMediaSource(CreateSourceRequest sourceRequest) {
    Reference timingRef = sourceRequest.reference;

    if (timingRef.get() != null) {
      timingRef.get();
    }

    // The call always ends in this exception, so callers never receive a source.
    throw ObjectFactory.createException("updateParams");
  }

  @Override
  public PlaybackStats getPlaybackStats() {
    return this.playbackStats;
  }

  @Override
  public void setAbrEnabled(boolean enabled) {}

  @Override
  public MediaLoader createChunkSource(DataSource currentDataSource, MediaRequest mediaRequest) {
    if (mediaRequest != null) {
      MediaInfo mediaInfo = mediaRequest.mediaInfo;
      Uri uri = mediaInfo.uri;
      if (uri != null) {
        uri.getHost();
      }
    }
    // Set before the throw, so it holds the latest data source even though no loader is returned.
    this.lastDataSource = currentDataSource;

    throw ObjectFactory.createException("getDashChunkMemoryCache");
  }
}
