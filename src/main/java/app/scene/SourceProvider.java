package app.scene;

import java.util.concurrent.atomic.AtomicBoolean;

/** Builds what a player needs to play one media request: sources, loaders and load controls. */
public interface SourceProvider {

    MediaLoader createSourceLoader(DataSource currentDataSource, MediaRequest mediaRequest);

    TrackSelector getTrackSelector();

    HeroLoader getHeroLoader();

    LoadControl createLoadControl(MediaRequest mediaRequest, LoadParams loadParams, AtomicBoolean prefetchEnabled,
                                  AtomicBoolean liveEnabled, boolean isPlayerInForeground);

    PreparedSource createMediaSource(CreateSourceRequest sourceRequest);

    PlaybackStats getPlaybackStats();

    void setAbrEnabled(boolean enabled);

    MediaLoader createChunkSource(DataSource currentDataSource, MediaRequest mediaRequest);
}
