/*
 * Runnable that signals success by calling onSuccess on the owner's callback, looked up at run
 * time rather than when the task is created.
 */
package app.scene;

public final class SubscribeSuccessTask implements Runnable {
    public static final String __redex_internal_original_name = "SubscribeHandler$SubscribeCallback$1";

    public SubscribeSuccessTask(final SubscribeCallback subscribeCallback) {
        owner = subscribeCallback;
    }

    public final SubscribeCallback owner;

    @Override
    public final void run() {
        owner.callback.onSuccess();
    }
}
