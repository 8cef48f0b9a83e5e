/*
 * A mutable holder for one player's collaborators. It has no constructor or checks, so each field
 * stays null until a caller assigns it.
 */
package app.scene;

import android.content.Context;
import android.os.Handler;

import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

/** One player's wiring: its context, thread, listener, clock and settings. */
public class PlayerConfig {

    public Context context;

    public Handler handler;

    public HeroExoPlayer2EventListener listener;

    public Clock clock;

    public EventSource eventSource;

    public PlayerContext callbackStore;

    public HeroPlayerSetting settings;

    public TrackSelectionPolicy trackSelectionPolicy;
}
