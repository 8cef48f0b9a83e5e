package app.scene;

import android.content.Context;

import com.facebook.video.heroplayer.setting.HeroPlayerSetting;

import java.util.HashMap;

/**
 * Stand-in for the maker's process-wide HeroPlayer manager: it keeps the context, the setting it
 * was built from and the players it manages, by id.
 */
public class PlayerManager {

    public static volatile PlayerManager instance;

    public final Context context;

    public final HeroPlayerSetting setting;

    public final Defaults defaults;

    public final HashMap players;

    public PlayerManager(Context context, HeroPlayerSetting setting, Defaults defaults, HashMap players) {
        this.context = context;
        this.setting = setting;
        this.defaults = defaults;
        this.players = players;
    }
}
