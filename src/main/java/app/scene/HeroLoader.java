/*
 * Bundles what a chunk loader works with: the Android context, an ABR track selector with its
 * context-aware configuration, connection info, a stats reporter, a data source and a cache. It
 * also keeps a reference to another HeroLoader, named previous. The constructor stores each
 * argument as given and does nothing else.
 */
package app.scene;

import android.content.Context;

import com.facebook.exoplayer.formatevaluator.configuration.AbrContextAwareConfiguration;

/** The ABR chunk loader: it loads through a data source and picks tracks with its selector. */
public final class HeroLoader implements MediaLoader {

    public final Context context;
    public final AbrTrackSelector trackSelector;
    public final ConnectionInfo connectionInfo;
    public final StatsReporter statsReporter;
    public final HeroLoader previous;
    public final AbrContextAwareConfiguration configuration;
    public final DataSource dataSource;
    public final Cache cache;

    public HeroLoader(Context context, AbrTrackSelector trackSelector, ConnectionInfo connectionInfo,
                      StatsReporter statsReporter, HeroLoader previous, AbrContextAwareConfiguration configuration,
                      DataSource dataSource, Cache cache) {
        this.context = context;
        this.trackSelector = trackSelector;
        this.connectionInfo = connectionInfo;
        this.statsReporter = statsReporter;
        this.previous = previous;
        this.configuration = configuration;
        this.dataSource = dataSource;
        this.cache = cache;
    }
}
