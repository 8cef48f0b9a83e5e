/*
 * Runs one subscribe step for a task unless the task is stopped. It schedules a delayed follow-up
 * on the task's executor after SUBSCRIBE_DELAY_MILLIS, then calls afterSubscribe at once. Any
 * throwable is logged with the task's tag instead of escaping to the running thread.
 */
package app.scene;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class SubscribeRunnable implements Runnable {
  public final static String __redex_internal_original_name = "SubscribeHandler$SubscribeRunnable";
  public final SubscribeTask subscribeState;
  public final MarkerSource listener;

  public SubscribeRunnable(final MarkerSource listener, SubscribeTask subscribeState) {
    super();
    this.subscribeState = subscribeState;
    this.listener = listener;
  }

  @Override
  public final void run() {
    SubscribeTask task = this.subscribeState;
    if(!task.isStopped()) {
      try {
        ScheduledExecutorService executor = task.executor;
        if(executor != null) {
          MarkerSource listener = this.listener;
          // The follow-up is queued before afterSubscribe runs, so it stays scheduled even if
          // afterSubscribe throws.
          executor.schedule(new SubscribeDelayed(listener, task), SubscribeTask.SUBSCRIBE_DELAY_MILLIS, TimeUnit.MILLISECONDS);
        }
        else {
          // With no executor the follow-up is skipped, but afterSubscribe still runs.
          SubscribeLog.warn(task.tag, "Null Subscribe Executor");
        }

        SubscribeTask.afterSubscribe(this.listener, task);
      }
      catch(Throwable e) {
        SubscribeLog.error(task.tag, e);
      }
    }
  }
}
