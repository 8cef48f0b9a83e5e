/*
 * Decorates another renderer with the player's clock, callback context, holder, bandwidth meter,
 * codec selector and settings. The constructor only stores these references and adds no behaviour,
 * so the wrapped renderer and the shared helpers stay with whoever built them.
 */
package app.scene;

import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

/** Wraps a renderer with the player's shared policy, meter and codec selector. */
public final class AudioRenderer extends Renderer {

    public final Renderer wrapped;
    public final Clock clock;
    public final PlayerContext callback;
    public final Holder holder;
    public final BandwidthMeter bandwidthMeter;
    public final CodecSelector codecSelector;
    public final HeroPlayerSetting settings;

    public AudioRenderer(Renderer wrapped, Clock clock, PlayerContext callback, Holder holder,
                         BandwidthMeter bandwidthMeter, CodecSelector codecSelector, HeroPlayerSetting settings) {
        this.wrapped = wrapped;
        this.clock = clock;
        this.callback = callback;
        this.holder = holder;
        this.bandwidthMeter = bandwidthMeter;
        this.codecSelector = codecSelector;
        this.settings = settings;
    }
}
