/*
 * Immutable description of a stream: its media source, config, item list and enabled flag. The
 * list is checked through Preconditions before any field is set, then stored as given.
 */
package app.scene;

import java.util.List;

public final class StreamDescriptor {

    public final StreamConfig config;

    public final MediaSource mediaSource;

    public final List items;

    public final boolean enabled;

    public StreamDescriptor(MediaSource mediaSource, StreamConfig config, List list, boolean enabled) {
        Preconditions.checkNotNull(list, 2);
        this.config = config;
        this.mediaSource = mediaSource;
        this.items = list;
        this.enabled = enabled;
    }
}
