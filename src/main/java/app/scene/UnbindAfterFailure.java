/*
 * Reports a subscribe failure to the state's callbacks, then unbinds the service connection and
 * clears its proxy.
 */
package app.scene;

import com.facebook.mobileconfigservice.client.base.MobileConfigBaseClient$4$1;

public final class UnbindAfterFailure implements Runnable {
  public final static String __redex_internal_original_name = "MobileConfigBaseClient$4$1$2";
  public final MobileConfigBaseClient$4$1 connection;
  public final String error;

  public UnbindAfterFailure(final MobileConfigBaseClient$4$1 connection, final String error) {
    super();
    this.connection = connection;
    this.error = error;
  }

  @Override
  public final void run() {
    MobileConfigBaseClient$4$1 connection = this.connection;
    // Failure is reported first, and if a callback throws, the unbind and the clearing are
    // skipped.
    connection.A00.callbacks.onSubscribeFailure(this.error);
    MobileConfigServiceConnection serviceConnection = connection.A01;
    serviceConnection.owner.context.unbindService(serviceConnection);
    // Cleared by hand, because unbindService does not trigger onServiceDisconnected.
    serviceConnection.service = null;
  }
}
