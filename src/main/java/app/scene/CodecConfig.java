/*
 * Carries one HeroPlayerSetting reference, set once at construction and never replaced.
 */
package app.scene;

import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

public final class CodecConfig {

    public final HeroPlayerSetting settings;

    public CodecConfig(HeroPlayerSetting settings) {
        this.settings = settings;
    }
}
