package app.scene;

import android.net.Uri;

/** The media of a request: where it is, its format and the key it is cached under. */
public class MediaInfo {

    public Uri uri;

    public MediaFormat format;

    public String cacheKey;

    public MediaInfo(Uri uri, MediaFormat format, String cacheKey) {
        this.uri = uri;
        this.format = format;
        this.cacheKey = cacheKey;
    }
}
