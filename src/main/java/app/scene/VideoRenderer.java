/*
 * Stores its eight constructor arguments in public final fields and defines no decoding itself, so
 * any behaviour comes from Renderer or from code reading these fields.
 */
package app.scene;

import android.content.Context;
import android.os.Handler;

import com.facebook.video.heroplayer.service.heroexoplayer2.EventFactory;
import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;

/** Decodes and shows video. */
public final class VideoRenderer extends Renderer {

    public final Context context;
    public final Handler handler;
    public final Selector selector;
    public final HeroExoPlayer2EventListener listener;
    public final EventFactory eventFactory;
    public final Clock clock;
    public final HeroExoPlayer2EventListener frameListener;
    public final Holder holder;

    /**
     * listener and frameListener share a type, so only argument order keeps them apart; no
     * argument is checked for null.
     */
    public VideoRenderer(Context context, Handler handler, Selector selector, HeroExoPlayer2EventListener listener,
                         EventFactory eventFactory, Clock clock, HeroExoPlayer2EventListener frameListener,
                         Holder holder) {
        this.context = context;
        this.handler = handler;
        this.selector = selector;
        this.listener = listener;
        this.eventFactory = eventFactory;
        this.clock = clock;
        this.frameListener = frameListener;
        this.holder = holder;
    }
}
