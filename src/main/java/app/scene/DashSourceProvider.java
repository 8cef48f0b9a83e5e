/*
 * Builds media-loading pieces for a player: a progressive media source for a request, a load
 * control sized from the request, and ABR loaders backed by an AbrContextAwareConfiguration.
 * createChunkSource builds a loader and stores it with its track selector and data source, so
 * getTrackSelector and getHeroLoader return null until it has run. createSourceLoader builds a
 * similar but unstored loader that receives the stored heroLoader. It returns null when ABR
 * settings are off. The three AtomicBoolean flags given to the constructor are passed as the same
 * objects to every ProgressiveChunkSource, and setAbrEnabled writes into that shared abrEnabled
 * object.
 */
package app.scene;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;

import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration;
import com.facebook.video.heroplayer.service.ServiceEventCallbackImpl;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** Provides progressive media sources, load controls and ABR loaders. */
public final class DashSourceProvider implements SourceProvider {

  public final Context context;
  public final HeroPlayerSetting setting;
  public final KernelConfig kernelConfig;
  public final EventTarget eventTarget;
  public ServiceEventCallbackImpl serviceCallback;
  public final PlayerConfig playerConfig;
  public final PlayerFactory playerFactory;

  public TrackSelector trackSelector;

  /**
   * Loader from the latest createChunkSource call; null before that call, and handed to
   * createSourceLoader's loaders as their prior loader.
   */
  public HeroLoader heroLoader;
  /**
   * Data source last passed to createChunkSource; each call overwrites it.
   */
  public DataSource sourceState;
  /**
   * Created on the first createLoadControl call and then shared by every load control this
   * provider builds.
   */
  public Renderer renderer;

  /**
   * Caller-owned flag objects kept by reference; chunk sources and load controls receive these
   * same objects rather than copies.
   */
  public final AtomicBoolean abrEnabled;
  public final AtomicBoolean prefetchEnabled;
  public final AtomicBoolean liveEnabled;

  public final BandwidthMeter bandwidthMeter;
  public final LoadControlFactory loadControlFactory;
  public final Cache cache;
  public final Map options;
  public Allocator allocator;
  public ListenerRegistry listenerRegistry;

  /**
   * kernelConfigRef and bandwidthMeter are read once here, so this provider keeps the values those
   * references held at construction.
   */
  public DashSourceProvider(
      Context appContext,
      EventTarget eventTarget,
      Allocator allocator,
      SourceConfig sourceConfig,
      ServiceEventCallbackImpl serviceCallback,
      Map playerOptions,
      AtomicBoolean abrEnabled,
      AtomicBoolean prefetchEnabled,
      AtomicBoolean liveEnabled) {
    HeroPlayerSetting setting = sourceConfig.setting;
    // A fresh tracker goes only to the player factory; load controls get the separate
    // bandwidthMeter field instead.
    BandwidthTracker bandwidthTracker = new BandwidthTracker();
    KernelConfig kernelConfig = (KernelConfig) sourceConfig.kernelConfigRef.get();
    PlayerConfig playerConfig = sourceConfig.playerConfig;
    PlayerFactory playerFactory =
        new PlayerFactory(
            appContext, eventTarget, bandwidthTracker, kernelConfig, serviceCallback, setting, playerConfig);

    this.renderer = null;
    this.context = appContext;
    this.options = playerOptions;
    this.setting = setting;
    this.kernelConfig = (KernelConfig) sourceConfig.kernelConfigRef.get();
    this.playerConfig = sourceConfig.playerConfig;
    this.playerFactory = playerFactory;
    this.cache = sourceConfig.cache;
    this.loadControlFactory = sourceConfig.loadControlFactory;
    this.serviceCallback = serviceCallback;
    this.eventTarget = eventTarget;
    this.abrEnabled = abrEnabled;
    this.prefetchEnabled = prefetchEnabled;
    this.liveEnabled = liveEnabled;
    this.bandwidthMeter = (BandwidthMeter) sourceConfig.bandwidthMeter.get();
    this.allocator = allocator;
    this.listenerRegistry = sourceConfig.listenerRegistry;
  }

  @Override
  public MediaLoader createSourceLoader(DataSource currentDataSource, MediaRequest mediaRequest) {
    // With ABR turned off in the settings, no loader is built and the caller receives null.
    if (!this.setting.abrSettings.enabled) {
      return null;
    }
    // Connection info starts empty; the cache key and host are filled only when a request is
    // given, so a null request yields a loader with no host or cache key.
    ConnectionInfo connectionInfo = new ConnectionInfo(0);
    if (mediaRequest != null) {
      MediaInfo mediaInfo = mediaRequest.mediaInfo;
      connectionInfo.cacheKey = mediaInfo.cacheKey;
      synchronized (connectionInfo) {}
      synchronized (connectionInfo) {}
      Uri uri = mediaInfo.uri;
      if (uri != null) {
        connectionInfo.host = uri.getHost();
      }
    }
    AbrState abrState = new AbrState(0);
    AbrContextAwareConfiguration configuration =
        new AbrContextAwareConfiguration(
            this.setting.abrSettings,
            this.cache,
            abrState,
            connectionInfo,
            false,
            false);
    AbrTrackSelector trackSelector = new AbrTrackSelector(configuration, this.playerConfig);
    // Unlike createChunkSource, this loader gets no stats reporter and is not stored; the
    // previous-loader argument is the stored heroLoader, which is null until createChunkSource has
    // run.
    return new HeroLoader(
        this.context, trackSelector, connectionInfo, null, this.heroLoader, configuration, currentDataSource, this.cache);
  }

  @Override
  public TrackSelector getTrackSelector() {
    return this.trackSelector;
  }

  @Override
  public HeroLoader getHeroLoader() {
    return this.heroLoader;
  }

  /**
   * Builds a HeroLoadControl whose buffer size depends on the media format, whose watermark comes
   * from the first max-watermark track, and whose play-when-ready option comes from the options
   * map.
   */
  @Override
  public LoadControl createLoadControl(
      MediaRequest mediaRequest,
      LoadParams loadParams,
      AtomicBoolean prefetchEnabled,
      AtomicBoolean liveEnabled,
      boolean isPlayerInForeground) {
    MediaInfo media = mediaRequest.mediaInfo;
    int defaultBufferSize = -1;
    int watermarkValue = -1;
    int width = loadParams.width;
    int height = loadParams.height;

    OptionUtils.checkNotNull(this.options, 0);
    boolean usePlayWhenReady;
    // The option is read as an int: any non-zero value turns it on, and an absent key leaves it
    // off.
    if (this.options.containsKey("dash.use_play_when_ready_for_load_control")) {
      usePlayWhenReady =
          OptionUtils.getInt("dash.use_play_when_ready_for_load_control", this.options) != 0;
    } else {
      usePlayWhenReady = false;
    }
    // The checked text is always null, so this branch is never taken.
    if (!TextUtils.isEmpty(null)) {
      OptionUtils.checkNotNull(null, 0);
      throw ExceptionThrower.createAndThrow();
    }
    // A URI that fails validation is accepted only for DASH live media; any other format makes
    // checkState throw IllegalStateException.
    if (!UriValidator.isValid(media.uri)) {
      Assertions.checkState(StringUtils.isEqual(media.format, MediaFormat.DASH_LIVE));
    }
    if (this.renderer == null) {
      this.renderer = new Renderer();
    }
    if (this.renderer == null) {
      this.renderer = new Renderer();
    }
    // Progressive media gets a fixed 2097152-byte (2 MiB) buffer; every other format passes -1.
    int bufferSize = media.format == MediaFormat.PROGRESSIVE ? 2097152 : defaultBufferSize;

    List tracks = mediaRequest.tracks;
    if (!tracks.isEmpty()) {
      Iterator iterator = tracks.iterator();
      while (iterator.hasNext()) {
        TrackInfo next = (TrackInfo) iterator.next();
        // Only the first track marked MAX_WATERMARK is used and the loop stops there. Its computed
        // value replaces -1 only when positive, so a result of 0 leaves the watermark at -1.
        if (next.watermark == Watermark.MAX_WATERMARK) {
          int calculate = BufferCalculator.calculate(RangeType.NONE, next, true);
          if (calculate > 0) {
            watermarkValue = calculate;
          }
          break;
        }
      }
    }

    BufferConfig bufferConfig = new BufferConfig();

    // kernelConfig was taken from its reference at construction, so a null there surfaces here as
    // IllegalStateException.
    Assertions.checkState(this.kernelConfig != null);
    // Two prefetch flags are passed: the one supplied for this call and the provider-wide one from
    // the constructor.
    return new HeroLoadControl(
        this.renderer,
        this.loadControlFactory,
        bufferConfig,
        this.bandwidthMeter,
        this.cache,
        this.kernelConfig,
        prefetchEnabled,
        this.prefetchEnabled,
        liveEnabled,
        width,
        height,
        bufferSize,
        watermarkValue,
        usePlayWhenReady,
        isPlayerInForeground);
  }

  /**
   * Creates a progressive media source for the given creation request.
   *
   * @param sourceRequest the request containing media information and configuration
   * @return the created media source with metadata, or null if the request has no URI
   */
  @Override
  public PreparedSource createMediaSource(CreateSourceRequest sourceRequest) {
    MediaRequest mediaRequest = sourceRequest.request;
    MediaInfo media = mediaRequest.mediaInfo;
    // A request passes only with a valid URI or the DASH live format; anything else fails the
    // state check below.
    boolean invalidUri = false;
    if (!(UriValidator.isValid(media.uri) ||
            StringUtils.isEqual(media.format, MediaFormat.DASH_LIVE))) {
      invalidUri = true;
    }
    Assertions.checkState(!invalidUri);
    Reference timingRef = sourceRequest.reference;
    // A missing URI ends the call with null unless the media is a byte array, which is given a
    // bytes: URI below.
    if (media.uri == null && media.format != MediaFormat.BYTEARRAY) {
      return null;
    }

    MediaSourceParams sourceParams = new MediaSourceParams();
    sourceParams.settings = this.setting.exoSettings;
    sourceParams.listener = sourceRequest.listener;
    sourceParams.request = mediaRequest;

    TimingInfo timingInfo = new TimingInfo(0);
    long startPositionUs = 0;
    // The start position comes from the request's reference when it is set, and is 0 otherwise.
    if (timingRef.get() != null) {
      startPositionUs = ObjectFactory.toLong(timingRef.get());
    }
    timingInfo.startPositionUs = startPositionUs;
    if (media.format == MediaFormat.BYTEARRAY) {
      try {
        BytesUrlHandler bytesUrlHandler = new BytesUrlHandler();
        // The URI is built with a custom bytes: handler, normalised, and written back into the
        // request's MediaInfo, so the caller's object sees the new URI too.
        Uri uri = UriUtil.normalize(
                new URL(null, "bytes:///video", bytesUrlHandler).toURI().toString());
        media.uri = uri;
        new ArrayList(1);
      } catch (MalformedURLException e) {
        throw VectorFactory.wrapException(e);
      } catch (URISyntaxException e) {
        throw VectorFactory.wrapException(e);
      }
    }

    DataSourceInfo dataSourceInfo = new DataSourceInfo(timingInfo);
    // The chunk source receives the provider's own flag objects, so later setAbrEnabled calls
    // reach the same AtomicBoolean it holds.
    ProgressiveChunkSource chunkSource = new ProgressiveChunkSource(
        SourceType.PROGRESSIVE, mediaRequest, this.playerFactory, dataSourceInfo, this.abrEnabled,
        this.prefetchEnabled, this.liveEnabled);

    Uri uri = media.uri;
    if (uri != null) {
      MediaItemBuilder itemBuilder = new MediaItemBuilder();
      itemBuilder.uri = uri;
      MediaItem mediaItem = itemBuilder.build();

      new DefaultExtractors();
      ExtractorsFactory extractorsFactory = new ExtractorsFactory(sourceParams);
      BufferPolicy policy = new BufferPolicy(3);
      ProgressiveExtractor progressiveExtractor = new ProgressiveExtractor();

      Assertions.checkNotNull(mediaItem.localConfiguration);

      ProgressiveMediaSource mediaSource = new ProgressiveMediaSource(
          mediaItem,
          chunkSource,
          extractorsFactory,
          policy,
          progressiveExtractor);

      // The numeric fields after the type are all zero for progressive sources; HeroSourceProvider
      // passes -1 for each instead.
      return new PreparedSource(
          mediaSource,
          timingInfo,
          DeviceConfigConstants.PROGRESSIVE_TYPE,
          0,
          0,
          0L,
          0L,
          0L,
          0L);
    }
    return null;
  }

  @Override
  public PlaybackStats getPlaybackStats() {
    // This provider keeps no playback stats.
    return null;
  }

  @Override
  public void setAbrEnabled(boolean enabled) {
    // Writes into the shared flag object in place, so chunk sources created earlier hold the same
    // object and are not rebuilt.
    abrEnabled.set(enabled);
  }

  /**
   * Creates an ABR loader for the request and keeps it, with its track selector, for later lookups.
   *
   * @param currentDataSource The current data source to use for loading media.
   * @param mediaRequest The media request containing information about the media to be loaded.
   * @return The created loader.
   */
  @Override
  public MediaLoader createChunkSource(DataSource currentDataSource, MediaRequest mediaRequest) {
    ConnectionInfo connectionInfo = new ConnectionInfo(0);
    if (mediaRequest != null) {
      MediaInfo mediaInfo = mediaRequest.mediaInfo;
      connectionInfo.cacheKey = mediaInfo.cacheKey;
      synchronized (connectionInfo) {}
      synchronized (connectionInfo) {}
      Uri uri = mediaInfo.uri;
      if (uri != null) {
        connectionInfo.host = uri.getHost();
      }
    }
    // Events go to eventTarget through a wrapper. The stats reporter is what sets this loader
    // apart from the ones createSourceLoader builds.
    EventWrapper eventWrapper = new EventWrapper(this.eventTarget);
    StatsReporter statsReporter = new StatsReporter(eventWrapper, this.eventTarget, this.setting);
    // Each call replaces the data source, track selector and loader that the getters return.
    this.sourceState = currentDataSource;
    AbrState abrState = new AbrState(0);
    AbrContextAwareConfiguration abrContextAwareConfiguration =
        new AbrContextAwareConfiguration(
            this.setting.abrSettings,
            this.cache,
            abrState,
            connectionInfo,
            false,
            false);
    AbrTrackSelector selector = new AbrTrackSelector(abrContextAwareConfiguration, this.playerConfig);
    this.trackSelector = selector;

    // No previous loader is passed here, unlike in createSourceLoader.
    HeroLoader loader = new HeroLoader(
            this.context,
            selector,
            connectionInfo,
            statsReporter,
            null,
            abrContextAwareConfiguration,
            currentDataSource,
            this.cache);
    this.heroLoader = loader;
    return loader;
  }
}
