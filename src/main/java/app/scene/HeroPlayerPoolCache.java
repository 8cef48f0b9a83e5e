/*
 * Wraps a PlayerLruCache that is bounded by maxSize and tied to a HeroPlayerPool, and passes
 * itself in as that cache's owner. toString shows the underlying cache's text, or a fixed invalid
 * message when there is none.
 */
package app.scene;

import android.util.LruCache;

public final class HeroPlayerPoolCache extends PlayerCacheBase {

    public final LruCache cache;

    public HeroPlayerPoolCache(HeroPlayerPool playerPool, int maxSize) {
        PlayerLruCache playerCache = new PlayerLruCache(this, playerPool, maxSize);
        this.cache = playerCache;
    }

    @Override
    public final String toString() {
        LruCache lruCache = this.cache;
        return (lruCache == null || lruCache.toString() == null) ? "Invalid HeroPlayerPoolLruCache" : lruCache.toString();
    }
}
