package com.facebook.video.heroplayer.service.heroexoplayer2;

import app.scene.EventSource;

/**
 * Stand-in for the media player's renderer event factory (not the app's telemetry EventFactory):
 * it makes renderer events for one event source.
 */
public class EventFactory {

    public final EventSource source;

    public EventFactory(EventSource source) {
        this.source = source;
    }
}
