/*
 * Fans subscribe outcomes out to the callbacks registered on a SubscribeState. Each pass copies
 * the callback list under the state monitor, then calls the callbacks while holding only
 * state.lock, so list changes during a pass do not affect it. Success moves status from 1 to 2.
 * Callbacks hear about success or failure only while at most one success has been counted. Every
 * onSubscribeSuccess call drains and runs the pending tasks, even when the success itself is
 * skipped.
 */
package app.scene;

import java.util.AbstractCollection;
import java.util.ArrayList;

public final class SubscribeCallbacks {
  public SubscribeState state;

  public SubscribeCallbacks(final SubscribeState state) {
    super();
    this.state = state;
  }

  /**
   * Starts at ZERO and takes each callback's result in turn, but a result of ONE sticks. Results
   * [1,0,2] give 1, [0,2] give 2, and no callbacks give ZERO.
   */
  public final Integer resolve(Object first, Object second, String key) {
    SubscribeState state = this.state;
    synchronized (state.lock) {
      AbstractCollection<SubscribeCallbacks> callbacks;
      synchronized (state) {
        ArrayList list = state.successCallbacks;
        callbacks = new ArrayList<>(list);
      }

      Integer result = DeviceConfigConstants.ZERO;
      for (SubscribeCallbacks callback : callbacks) {
        Integer callbackResult = callback.resolve(first, second, key);
        // 1 - x == 0 holds exactly when x is 1.
        boolean resultIsOne = 1 - result.intValue() == 0;
        // Once a callback reported ONE, later results other than ONE do not replace it.
        if (1 - callbackResult.intValue() != 0 && resultIsOne) {
          continue;
        }
        result = callbackResult;
      }

      return result;
    }
  }

  public final void onSubscribeSuccess() {
    SubscribeState state = this.state;
    boolean subscribed = false;
    synchronized (state) {
      int status = state.status.intValue();
      // Going by the log texts, status 0 means not subscribing and 1 means subscribing; any other
      // value is treated as already subscribed.
      if (status != 0) {
        if (status == 1) {
          state.status = DeviceConfigConstants.TWO;
          // Only a real move from 1 to 2 is counted, so skipped reports do not raise the count.
          state.subscribeAttempts++;
          subscribed = true;
        } else {
          DeviceConfigLog.logWarning("SubscribeState", "Skip subscribe success because already successfully subscribed.");
        }
      } else {
        DeviceConfigLog.logWarning("SubscribeState", "Skip subscribe success if not subscribing.");
      }
    }

    if (subscribed) {
      // A count above 1 means this is at least the second success, so callbacks hear only about
      // the first.
      if (state.subscribeAttempts > 1) {
        DeviceConfigLog.logInfo("SubscribeState", "Suppressing subscribe success callback after a re-subscribe.");
      } else {
        synchronized (state.lock) {
          AbstractCollection<SubscribeCallbacks> callbacks;
          synchronized (state) {
            ArrayList list = state.successCallbacks;
            callbacks = new ArrayList<>(list);
          }
          for (SubscribeCallbacks callback : callbacks) {
            callback.onSubscribeSuccess();
          }
        }
      }
    }

    AbstractCollection<Runnable> tasks;
    // The copy and the clear happen under the monitor, so a task queued while these run waits for
    // the next success call.
    synchronized (state) {
      AbstractCollection pending = state.pendingTasks;
      tasks = new ArrayList<>(pending);
      pending.clear();
    }

    for (Runnable task : tasks) {
      task.run();
    }
  }

  public final void onSubscribeFailure(String error) {
    SubscribeState state = this.state;
    // Failure changes neither status nor the attempt count, and after a re-subscribe it reaches no
    // callback.
    if (state.subscribeAttempts > 1) {
      DeviceConfigLog.logInfo("SubscribeState", "Suppressing subscribe failure callback after a re-subscribe.");
      return;
    }

    synchronized (state.lock) {
      AbstractCollection<SubscribeCallbacks> callbacks;
      synchronized (state) {
        ArrayList list = state.successCallbacks;
        callbacks = new ArrayList<>(list);
      }
      for (SubscribeCallbacks callback : callbacks) {
        callback.onSubscribeFailure(error);
      }
    }
  }

  public SubscribeCallbacks() {}
}
