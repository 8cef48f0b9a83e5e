/*
 * Every onTimelineChanged call notifies host.session and ignores the timeline and event passed in.
 */
package app.scene;

import androidx.media3.common.Timeline;

public final class PlaybackListenerAdapter implements TimelineListener {

    public final PlaybackHost host;

    public PlaybackListenerAdapter(PlaybackHost host) {
        this.host = host;
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Event event) {
        this.host.session.notifyTimelineChanged();
    }
}
