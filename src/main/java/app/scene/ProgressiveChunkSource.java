/*
 * Bundles what loading one progressive request needs: the source type, the request, the player
 * factory and the data source details. It also carries three switch flags for ABR, prefetch and
 * live.
 */
package app.scene;

import java.util.concurrent.atomic.AtomicBoolean;

/** The chunks of one progressive media request, loaded through the player's factory. */
public final class ProgressiveChunkSource {

    public final SourceType type;
    public final MediaRequest request;
    public final PlayerFactory playerFactory;
    public final DataSourceInfo dataSourceInfo;
    /**
     * The flags keep the AtomicBoolean objects the constructor was given. Any other holder of the
     * same objects can flip them, and this source sees the new value.
     */
    public final AtomicBoolean abrEnabled;
    public final AtomicBoolean prefetchEnabled;
    public final AtomicBoolean liveEnabled;

    public ProgressiveChunkSource(SourceType type, MediaRequest request, PlayerFactory playerFactory,
                                  DataSourceInfo dataSourceInfo, AtomicBoolean abrEnabled,
                                  AtomicBoolean prefetchEnabled, AtomicBoolean liveEnabled) {
        this.type = type;
        this.request = request;
        this.playerFactory = playerFactory;
        this.dataSourceInfo = dataSourceInfo;
        this.abrEnabled = abrEnabled;
        this.prefetchEnabled = prefetchEnabled;
        this.liveEnabled = liveEnabled;
    }
}
