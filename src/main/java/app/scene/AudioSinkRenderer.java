/*
 * Gathers what an audio-output renderer needs: the Android context and handler, two event
 * listeners, an event factory, the clock and holder, and integer output limits. The constructor
 * stores each argument unchanged in a final field and performs no checks, so callers must supply
 * consistent values.
 */
package app.scene;

import android.content.Context;
import android.os.Handler;

import com.facebook.video.heroplayer.service.heroexoplayer2.EventFactory;
import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;

/** Plays decoded audio; it may take audio focus for the player. */
public final class AudioSinkRenderer extends Renderer {

    public final Context context;
    public final Handler handler;
    /**
     * listener and sinkListener have the same type, so only the constructor's argument order tells
     * them apart; passing them swapped still compiles.
     */
    public final HeroExoPlayer2EventListener listener;
    public final EventFactory eventFactory;
    public final Clock clock;
    public final HeroExoPlayer2EventListener sinkListener;
    public final Holder holder;
    /**
     * These ints are taken as given, with no range check in this class.
     */
    public final int audioCapabilities;
    public final int maxChannels;
    public final boolean handleAudioFocus;

    public AudioSinkRenderer(Context context, Handler handler, HeroExoPlayer2EventListener listener,
                             EventFactory eventFactory, Clock clock, HeroExoPlayer2EventListener sinkListener,
                             Holder holder, int audioCapabilities, int maxChannels, boolean handleAudioFocus) {
        this.context = context;
        this.handler = handler;
        this.listener = listener;
        this.eventFactory = eventFactory;
        this.clock = clock;
        this.sinkListener = sinkListener;
        this.holder = holder;
        this.audioCapabilities = audioCapabilities;
        this.maxChannels = maxChannels;
        this.handleAudioFocus = handleAudioFocus;
    }
}
