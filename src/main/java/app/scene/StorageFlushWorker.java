package app.scene;

import java.util.List;

/**
 * Writes the client's params to storage when they have changed, then completes the ConfigListeners
 * waiting for it. Runs on the AsyncScheduler.
 */
public final class StorageFlushWorker extends AsyncWorker {
    public final ConfigClient client;
    public final Object lock = ObjectFactory.newLock();
    public boolean dirty;
    public List pending = ObjectFactory.newArrayList();

    public StorageFlushWorker(ConfigClient client) {
        super(client.context);
        this.client = client;
    }

    public final void markDirty() {
        synchronized (lock) {
            dirty = true;
        }
    }

    /** Schedules a flush; listener, when given, is completed by it. */
    public final void request(ConfigListener listener) {
        if (listener != null) {
            synchronized (lock) {
                pending.add(listener);
            }
        }
        client.scheduler.schedule(this, 0L);
    }
}
