/*
 * Runnable that reports a failed subscription for one namespace by calling onFailure on the
 * owner's callback; owner.callback is read when run executes, not at construction.
 */
package app.scene;

public final class SubscribeFailureTask implements Runnable {
    public static final String __redex_internal_original_name = "SubscribeHandler$SubscribeCallback$2";

    public SubscribeFailureTask(final SubscribeCallback subscribeCallback,
                                final String namespace) {
        owner = subscribeCallback;
        this.namespace = namespace;
    }

    public final SubscribeCallback owner;
    public final String namespace;

    @Override
    public final void run() {
        owner.callback.onFailure(namespace);
    }
}
