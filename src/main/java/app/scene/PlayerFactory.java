/*
 * Holds the services that one player's parts are built from, and makes data sources bound to its
 * context. Each of the two public constructors takes either a bandwidth tracker or an allocator.
 * Both route to the private constructor, which stores every argument and leaves the other of the
 * two null. Only the context is read here, by createDataSource; the other fields are kept for
 * callers.
 */
package app.scene;

import android.content.Context;

import com.facebook.video.heroplayer.service.ServiceEventCallbackImpl;
import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

/** Makes the parts of one player; its data sources read through the player's context. */
public final class PlayerFactory {

    public final Context context;
    public final EventTarget eventTarget;
    public final BandwidthTracker bandwidthTracker;
    public final Allocator allocator;
    public final KernelConfig kernelConfig;
    public final ServiceEventCallbackImpl serviceCallback;
    public final HeroPlayerSetting setting;
    public final PlayerConfig playerConfig;

    public PlayerFactory(Context context, EventTarget eventTarget, BandwidthTracker bandwidthTracker,
                         KernelConfig kernelConfig, ServiceEventCallbackImpl serviceCallback,
                         HeroPlayerSetting setting, PlayerConfig playerConfig) {
        // The allocator is passed as null, so a factory made this way has a bandwidth tracker but
        // no allocator.
        this(context, eventTarget, bandwidthTracker, null, kernelConfig, serviceCallback, setting, playerConfig);
    }

    public PlayerFactory(Context context, EventTarget eventTarget, Allocator allocator, KernelConfig kernelConfig,
                         ServiceEventCallbackImpl serviceCallback, HeroPlayerSetting setting,
                         PlayerConfig playerConfig) {
        // Here the bandwidth tracker is null instead, so the constructor chosen decides which of
        // the two fields is set.
        this(context, eventTarget, null, allocator, kernelConfig, serviceCallback, setting, playerConfig);
    }

    private PlayerFactory(Context context, EventTarget eventTarget, BandwidthTracker bandwidthTracker,
                          Allocator allocator, KernelConfig kernelConfig, ServiceEventCallbackImpl serviceCallback,
                          HeroPlayerSetting setting, PlayerConfig playerConfig) {
        this.context = context;
        this.eventTarget = eventTarget;
        this.bandwidthTracker = bandwidthTracker;
        this.allocator = allocator;
        this.kernelConfig = kernelConfig;
        this.serviceCallback = serviceCallback;
        this.setting = setting;
        this.playerConfig = playerConfig;
    }

    /**
     * Each call makes a new DataSource over the stored context; nothing is cached or reused.
     */
    public DataSource createDataSource() {
        return new DataSource(context);
    }
}
