package com.facebook.exoplayer.formatevaluator.configuration;

import app.scene.AbrSettings;
import app.scene.AbrState;
import app.scene.Cache;
import app.scene.ConnectionInfo;

/**
 * Stand-in for the maker's context-aware ABR configuration: the ABR settings together with the
 * cache, state and connection that one loader sees.
 */
public class AbrContextAwareConfiguration {

    public final AbrSettings settings;
    public final Cache cache;
    public final AbrState state;
    public final ConnectionInfo connection;
    public final boolean prefetch;
    public final boolean live;

    public AbrContextAwareConfiguration(AbrSettings settings, Cache cache, AbrState state,
                                        ConnectionInfo connection, boolean prefetch, boolean live) {
        this.settings = settings;
        this.cache = cache;
        this.state = state;
        this.connection = connection;
        this.prefetch = prefetch;
        this.live = live;
    }
}
