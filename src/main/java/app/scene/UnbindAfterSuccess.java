/*
 * Reports subscribe success, which also runs any queued pending tasks, then unbinds the service
 * connection and clears its proxy. A throw from that report skips the unbind.
 */
package app.scene;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient$4$1;

public final class UnbindAfterSuccess implements Runnable {
  public final static String __redex_internal_original_name = "MobileConfigBaseClient$4$1$1";
  public final MobileConfigBaseClient$4$1 connection;

  public UnbindAfterSuccess(final MobileConfigBaseClient$4$1 connection) {
    super();
    this.connection = connection;
  }

  @Override
  public final void run() {
    MobileConfigBaseClient$4$1 connection = this.connection;
    connection.A00.callbacks.onSubscribeSuccess();
    MobileConfigServiceConnection serviceConnection = connection.A01;
    serviceConnection.owner.context.unbindService(serviceConnection);
    // Cleared by hand, because unbindService does not trigger onServiceDisconnected.
    serviceConnection.service = null;
  }
}
