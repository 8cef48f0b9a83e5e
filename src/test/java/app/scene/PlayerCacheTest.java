/*
 * Tests two caches that release a player once it is pushed out. HeroPlayerPoolCache, with room for
 * 2, evicts the least recently used player and marks it released and evicted.
 * WarmupPlayerCachePair and WarmupPlayerCache evict through a WarmupPool, which releases the
 * player and also drops it from PlayerManager's players map.
 */
package app.scene;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerCacheTest {

    @Test
    public void poolCacheReleasesTheLeastRecentlyUsedPlayer() {
        HeroPlayerPoolCache poolCache = new HeroPlayerPoolCache(new HeroPlayerPool(), 2);
        HeroPlayer first = new HeroPlayer();
        HeroPlayer second = new HeroPlayer();
        HeroPlayer third = new HeroPlayer();
        poolCache.cache.put(first.playerId, first);
        poolCache.cache.put(second.playerId, second);
        // This get makes first the most recently used entry, so the third put evicts second
        // instead.
        assertSame(first, poolCache.cache.get(first.playerId));

        poolCache.cache.put(third.playerId, third);

        assertTrue(second.released && second.evicted);
        assertNull(poolCache.cache.get(second.playerId));
        assertFalse(first.released);
        assertSame(first, poolCache.cache.get(first.playerId));
    }

    @Test
    public void warmupCachesHandTheEvictedPlayerBackToTheManager() {
        PlayerManager manager = new PlayerManager(null, null, Defaults.INSTANCE, new HashMap());
        WarmupPool pool = new WarmupPool(manager);
        HeroPlayer a = new HeroPlayer();
        HeroPlayer b = new HeroPlayer();
        HeroPlayer c = new HeroPlayer();
        for (HeroPlayer player : new HeroPlayer[]{a, b, c}) {
            manager.players.put(player.playerId, player);
        }
        WarmupPlayerCachePair pair = new WarmupPlayerCachePair(pool);
        pair.put("a", a);
        pair.put("b", b);
        // Reading "a" leaves b as the least recently used, so putting c evicts b.
        pair.get("a");
        pair.put("c", c);
        assertTrue(b.released);
        assertFalse(manager.players.containsKey(b.playerId));
        assertFalse(a.released || c.released);

        WarmupPlayerCache single = new WarmupPlayerCache(pool);
        single.put("a", a);
        single.remove("a");
        assertFalse(a.released);
        single.put("a", a);
        single.put("c", c);
        assertTrue(a.released);
        assertSame(c, single.get("c"));
    }
}
