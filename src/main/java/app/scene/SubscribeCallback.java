/*
 * onUnchanged queues a SubscribeSuccessTask and onChanged queues a SubscribeFailureTask with the
 * changed segment; each task gets this object, not the callback itself.
 */
package app.scene;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient$4$1;

import java.util.concurrent.Executor;

/** Hands the service's answer to a subscription to callback, on the client's executor. */
public final class SubscribeCallback implements MarkerSource {
    public final Executor executor;
    public final MobileConfigBaseClient$4$1 callback;

    public SubscribeCallback(Executor executor, MobileConfigBaseClient$4$1 callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onUnchanged() {
        executor.execute(new SubscribeSuccessTask(this));
    }

    @Override
    public final void onChanged(String segment) {
        // The segment is handed to the task together with this holder.
        executor.execute(new SubscribeFailureTask(this, segment));
    }
}
