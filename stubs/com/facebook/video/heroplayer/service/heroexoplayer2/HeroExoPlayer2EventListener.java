package com.facebook.video.heroplayer.service.heroexoplayer2;

import app.scene.EventMetadata;
import app.scene.LoadEventInfo;

import java.io.IOException;

/** Stand-in for the maker's player event listener: the load events a media source reports. */
public interface HeroExoPlayer2EventListener {

    void onLoadCompleted(LoadEventInfo info, EventMetadata metadata);

    void onLoadCanceled(LoadEventInfo info, EventMetadata metadata);

    void onLoadError(LoadEventInfo info, EventMetadata metadata, IOException error, boolean willRetry);
}
