package app.scene;

import android.util.LruCache;

import com.facebook.video.heroplayer.warmup.WarmupPool$4;

/**
 * Same as WarmupPlayerCache, except that the cache keeps up to two entries.
 */
public final class WarmupPlayerCachePair extends LruCache {

    public final WarmupPool pool;

    public WarmupPlayerCachePair(WarmupPool pool) {
        super(2);
        this.pool = pool;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        WarmupPool warmupPool = this.pool;
        // An evicted player is released through the manager, after the entry is gone. Removals
        // and replacements pass silently.
        if (evicted) {
            PlayerManager heroPlayerManager = warmupPool.holder.manager;
            new WarmupPool$4(heroPlayerManager, warmupPool).release((HeroPlayer) oldValue);
        }
    }
}
