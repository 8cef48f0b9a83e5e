/*
 * When run, wakes all threads waiting on the player's lock monitor with notifyAll; the monitor
 * must be held to notify, hence the synchronized block.
 */
package app.scene;

import java.util.concurrent.atomic.AtomicInteger;

public final class PlayerNotifyRunnable implements Runnable {

    public static final String __redex_internal_original_name = "HeroPlayer$1";

    public final HeroPlayer player;

    public PlayerNotifyRunnable(HeroPlayer player) {
        this.player = player;
    }

    @Override
    public final void run() {
        HeroPlayer heroPlayer = this.player;
        AtomicInteger counter = HeroPlayer.counter;
        Object lock = heroPlayer.lock;
        synchronized (lock) {
            lock.notifyAll();
        }
    }
}
