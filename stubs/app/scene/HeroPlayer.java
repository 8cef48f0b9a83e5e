package app.scene;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's HeroPlayer: a player with a process-unique id and a lock that waiters
 * block on. Releasing it marks it released and wakes those waiters.
 */
public class HeroPlayer {

    public static final AtomicInteger counter = new AtomicInteger();

    public final long playerId = counter.incrementAndGet();

    public final Object lock = new Object();

    public volatile boolean released;

    public volatile boolean evicted;

    public void release(boolean evicted) {
        this.evicted = evicted;
        this.released = true;
        new PlayerNotifyRunnable(this).run();
    }
}
