/*
 * Immutable grouping of a media source with the timeline listener and event passed alongside it.
 */
package app.scene;

public final class ComponentBundle {

    public final Event event;

    public final TimelineListener listener;

    public final MediaSource source;

    public ComponentBundle(MediaSource source, TimelineListener listener, Event event) {
        this.event = event;
        this.listener = listener;
        this.source = source;
    }
}
