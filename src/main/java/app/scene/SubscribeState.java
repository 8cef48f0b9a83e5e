/*
 * Shared state for one subscription: a status code, a success count, a generation counter, the
 * callback list and tasks waiting for the next success. The object's monitor guards the lists and
 * status, and lock serializes callback delivery.
 */
package app.scene;

import java.util.ArrayList;

public final class SubscribeState {
  public final SubscribeCallbacks callbacks;
  public int subscribeAttempts;
  public final ArrayList successCallbacks;
  public Integer status;
  public final ArrayList pendingTasks;

  public SubscribeState() {
    super();
    this.status = DeviceConfigConstants.ZERO;
    this.subscribeAttempts = 0;
    this.generation = 0;
    this.successCallbacks = ObjectFactory.emptyArrayList();
    this.lock = ObjectFactory.newLock();
    this.pendingTasks = ObjectFactory.emptyArrayList();
    // Built last, once every field is set, because the callbacks object keeps a reference to this
    // state.
    this.callbacks = new SubscribeCallbacks(this);
  }

  public final Object lock;
  public int generation;
}
