package app.scene;

import java.util.ArrayList;
import java.util.List;

/** One request to play media: what to play, and its tracks. */
public class MediaRequest {

    public final MediaInfo mediaInfo;

    public final List tracks = new ArrayList();

    public MediaRequest(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
