package app.scene;

import android.util.LruCache;

import com.facebook.video.heroplayer.warmup.WarmupPool$4;

/**
 * An LruCache capped at one entry, since the default sizeOf counts each entry as 1.
 */
public final class WarmupPlayerCache extends LruCache {

    public final WarmupPool pool;

    public WarmupPlayerCache(WarmupPool pool) {
        super(1);
        this.pool = pool;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
        WarmupPool warmupPool = this.pool;
        // Only evictions reach this branch: the evicted player is handed back to the manager and
        // released. By then LruCache has already dropped the entry. Explicit removals and
        // replacements do nothing.
        if (evicted) {
            PlayerManager heroPlayerManager = warmupPool.holder.manager;
            new WarmupPool$4(heroPlayerManager, warmupPool).release((HeroPlayer) oldValue);
        }
    }
}
