/*
 * Runs delayed async workers on one scheduled executor named "AsyncWork", and builds a subscribe
 * handler and a storage flush worker from the same config client. If the executor refuses new
 * work, schedule logs the rejection and returns normally, so the caller is never told that the
 * worker will not run.
 */
package app.scene;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AsyncScheduler {
  public final ConfigClient client;
  public final StorageFlushWorker storageFlusher;
  public final ScheduledExecutorService executor;
  public final SubscribeHandler subscribeHandler;

  public AsyncScheduler(final ConfigClient configClient) {
    this.client = configClient;
    this.subscribeHandler = new SubscribeHandler(configClient);
    this.storageFlusher = new StorageFlushWorker(configClient);
    this.executor = ExecutorFactory.newScheduledExecutor(new ScheduledExecutorCreator("AsyncWork"));
  }

  public final void schedule(AsyncWorker asyncWorker, long delayMillis) {
    try {
      // The delay is in milliseconds, and a zero or negative delay lets the worker start as soon
      // as an executor thread is free.
      this.executor.schedule(asyncWorker, delayMillis, TimeUnit.MILLISECONDS);
    } catch (RejectedExecutionException e) {
      DeviceConfigLog.logError("DeviceConfigClient", "Unable to schedule work, executor is shutting down or terminated", e);
    }
  }
}
