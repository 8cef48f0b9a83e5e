package app.scene;

import android.net.Uri;

import androidx.media3.common.MediaItem;

/** Builds a media item for a URI. */
public final class MediaItemBuilder {

    public Uri uri;

    public MediaItem build() {
        return new MediaItem.Builder().setUri(uri).build();
    }
}
