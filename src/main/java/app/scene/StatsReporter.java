/*
 * Keeps the EventWrapper, EventTarget and HeroPlayerSetting given to its constructor in final
 * fields, stored as passed without null checks.
 */
package app.scene;

import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

/** Reports a loader's statistics to the player's event target. */
public final class StatsReporter {

    public final EventWrapper wrapper;

    public final EventTarget target;

    public final HeroPlayerSetting setting;

    public StatsReporter(EventWrapper wrapper, EventTarget target, HeroPlayerSetting setting) {
        this.wrapper = wrapper;
        this.target = target;
        this.setting = setting;
    }
}
