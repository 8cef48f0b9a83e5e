package app.scene;

/** Asks again for a subscription the service has not confirmed after SUBSCRIBE_DELAY_MILLIS. */
public final class SubscribeDelayed implements Runnable {
    public final MarkerSource listener;
    public final SubscribeTask task;

    public SubscribeDelayed(MarkerSource listener, SubscribeTask task) {
        this.listener = listener;
        this.task = task;
    }

    @Override
    public final void run() {
        new SubscribeRunnable(listener, task).run();
    }
}
