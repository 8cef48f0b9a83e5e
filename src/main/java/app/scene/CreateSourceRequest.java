package app.scene;

import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;

/** A request for a media source: the media request, its start position and its listener. */
public class CreateSourceRequest {

    public final MediaRequest request;

    /** The start position in microseconds, when one is set. */
    public final Reference reference;

    public final HeroExoPlayer2EventListener listener;

    public CreateSourceRequest(MediaRequest request, Reference reference, HeroExoPlayer2EventListener listener) {
        this.request = request;
        this.reference = reference;
        this.listener = listener;
    }
}
