/*
 * An LRU cache of HeroPlayer values, bounded by maxSize, that logs each player and releases it
 * when its entry leaves the cache.
 */
package app.scene;

import android.util.LruCache;

public final class PlayerLruCache extends LruCache {
    public final HeroPlayerPoolCache owner;
    public final HeroPlayerPool playerPool;

    public PlayerLruCache(final HeroPlayerPoolCache owner, HeroPlayerPool playerPool, final int maxSize) {
        super(maxSize);
        this.owner = owner;
        this.playerPool = playerPool;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object playerId, Object oldValue, Object newValue) {
        Object[] objArr = new Object[1];
        // Every value must be a HeroPlayer, because this cast applies to each removed entry.
        HeroPlayer removedPlayer = (HeroPlayer) oldValue;
        objArr[0] = removedPlayer.playerId;
        LogUtil.log("HeroService", "entryRemoved, playerId=%d", objArr);
        // LruCache passes evicted as true when the size bound pushed the entry out, and as false
        // on remove or replacement; release receives the flag unchanged.
        removedPlayer.release(evicted);
    }
}
