package app.scene;

import androidx.media3.common.Timeline;

/** Hears when a source's timeline changes. */
public interface TimelineListener {

    void onTimelineChanged(Timeline timeline, Event event);
}
