package app.scene;

import android.net.Uri;

/** A variant or rendition of a stream: its media playlist's URI, its format and its groups. */
public final class HlsUrl {

    public final Uri url;
    public final Envelope format;
    public final String videoGroupId;
    public final String audioGroupId;
    public final String subtitleGroupId;
    public final String captionGroupId;

    public HlsUrl(Uri url, Envelope format, String videoGroupId, String audioGroupId, String subtitleGroupId,
                  String captionGroupId) {
        this.url = url;
        this.format = format;
        this.videoGroupId = videoGroupId;
        this.audioGroupId = audioGroupId;
        this.subtitleGroupId = subtitleGroupId;
        this.captionGroupId = captionGroupId;
    }
}
