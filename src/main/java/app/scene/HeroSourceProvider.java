/*
 * Builds a DASH media source from a request's URI, wiring an HLS playlist tracker and a data
 * source wrapper around its player factory; every other operation is inert. The loader, track
 * selector and stats getters return null, load control and chunk source calls return null-object
 * instances, and setAbrEnabled does nothing. The player factory, made once in the constructor with
 * its own BandwidthTracker, is the only state that createMediaSource reads.
 */
package app.scene;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Assertions;

import com.facebook.video.heroplayer.service.ServiceEventCallbackImpl;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HeroSourceProvider implements SourceProvider {
  public final ServiceEventCallbackImpl serviceCallback;
  public final Context context;
  public final HeroPlayerSetting setting;
  public final PlayerFactory playerFactory;

  public HeroSourceProvider(
      Context applicationContext,
      EventTarget eventTarget,
      KernelConfig kernelConfig,
      ServiceEventCallbackImpl serviceEventCallbackImpl,
      HeroPlayerSetting setting,
      PlayerConfig playerConfig) {
    this.context = applicationContext;
    this.setting = setting;
    this.serviceCallback = serviceEventCallbackImpl;
    BandwidthTracker bandwidthTracker = new BandwidthTracker();
    // Built once and shared by every data source factory created in createMediaSource.
    this.playerFactory =
        new PlayerFactory(
            applicationContext,
            eventTarget,
            bandwidthTracker,
            kernelConfig,
            serviceEventCallbackImpl,
            setting,
            playerConfig);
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
    try {
      // Any exception while building is rethrown through VectorFactory.wrapException.
      return new NullLoadControl();
    } catch (Exception e) {
      throw VectorFactory.wrapException(e);
    }
  }

  @Override
  public PreparedSource createMediaSource(CreateSourceRequest sourceRequest) {
    // The start position comes from the request's reference when set, defaulting to 0.
    TimingInfo timingInfo = new TimingInfo(0);
    long startPositionUs = 0;
    if (sourceRequest.reference.get() != null) {
      startPositionUs = ObjectFactory.toLong(sourceRequest.reference.get());
    }
    timingInfo.startPositionUs = startPositionUs;
    try {
      DataSourceFactoryImpl dataSourceFactoryImpl = new DataSourceFactoryImpl(playerFactory);
      DataSourceWrapper dataSourceWrapper = new DataSourceWrapper(dataSourceFactoryImpl);
      new Object();
      ParserFactory parserFactory = new ParserFactoryImpl(0);
      ChunkTracker chunkTracker = new ChunkTracker(0);
      RetryPolicy retryPolicy = new RetryPolicy(3);
      MediaItemBuilder itemBuilder = new MediaItemBuilder();
      itemBuilder.uri = sourceRequest.request.mediaInfo.uri;
      MediaItem mediaItem = itemBuilder.build();
      Assertions.checkNotNull(mediaItem.localConfiguration);
      List streamKeys = mediaItem.localConfiguration.streamKeys;
      // When the media item lists stream keys, playlist parsing is wrapped to filter by them; with
      // none, the plain parser is used.
      ParserFactory playlistParserFactory =
          streamKeys.isEmpty() ? parserFactory : new FilteredParserFactory(parserFactory, streamKeys);
      // The tracker shares the same data source wrapper and retry policy that the DASH source
      // receives below.
      HlsPlaylistTracker playlistTracker =
          new HlsPlaylistTracker(dataSourceWrapper, playlistParserFactory, retryPolicy);
      DashMediaSource mediaSource =
          new DashMediaSource(
              mediaItem,
              ManifestParser.DEFAULT,
              dataSourceWrapper,
              ChunkUtils.INSTANCE,
              playlistTracker,
              chunkTracker,
              retryPolicy);
      // The numeric fields are -1 here, whereas the progressive provider passes 0.
      return new PreparedSource(
          mediaSource,
          timingInfo,
          DeviceConfigConstants.DASH_TYPE,
          -1,
          -1,
          -1L,
          -1L,
          -1L,
          -1L);
    } catch (Exception e) {
      // Failures anywhere in source construction reach the caller only as the wrapped exception.
      throw VectorFactory.wrapException(e);
    }
  }

  @Override
  public PlaybackStats getPlaybackStats() {
    return null;
  }

  @Override
  public void setAbrEnabled(boolean enabled) {}

  @Override
  public MediaLoader createChunkSource(DataSource dataSource, MediaRequest mediaRequest) {
    // A fresh null-object loader is returned on each call; nothing is stored.
    return new NullMediaLoader(0);
  }
}
