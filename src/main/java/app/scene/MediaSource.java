package app.scene;

import androidx.media3.common.MediaItem;

/** A source of media for a player. */
public interface MediaSource {

    MediaItem getMediaItem();
}
