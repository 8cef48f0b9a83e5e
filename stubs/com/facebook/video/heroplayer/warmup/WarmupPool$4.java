package com.facebook.video.heroplayer.warmup;

import app.scene.HeroPlayer;
import app.scene.PlayerManager;
import app.scene.WarmupPool;

/** Stand-in for the maker's warm-up pool callback that lets go of a player the pool evicted. */
public class WarmupPool$4 {

    public final PlayerManager manager;

    public final WarmupPool pool;

    public WarmupPool$4(PlayerManager manager, WarmupPool pool) {
        this.manager = manager;
        this.pool = pool;
    }

    /** The manager stops tracking the player, and the player is released as evicted. */
    public void release(HeroPlayer player) {
        if (manager != null) {
            manager.players.remove(player.playerId);
        }
        player.release(true);
    }
}
