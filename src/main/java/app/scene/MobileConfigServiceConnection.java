/*
 * Tracks one binding to the config service. On connect it stores a proxy in a volatile field,
 * opens a one-shot latch for waiting threads, and notifies the held listener. Disconnect and
 * binding death only clear the field. A CountDownLatch cannot be re-armed, so threads released
 * once are not blocked again after a reconnect.
 */
package app.scene;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.facebook.mobileconfigservice.service.IMobileConfig$Stub$Proxy;

import java.util.concurrent.CountDownLatch;

public final class MobileConfigServiceConnection implements ServiceConnection {
  /**
   * The count is 1, so the first onServiceConnected releases every waiter and later calls change
   * nothing.
   */
  public final CountDownLatch connectedLatch;
  public final ConnectionListenerHolder callback;
  public final LogPolicyHost owner;
  /**
   * Volatile, so other threads see the latest proxy or null without taking a lock.
   */
  public volatile IMobileConfig$Stub$Proxy service;
  public final String serviceName;

  public MobileConfigServiceConnection(final ConnectionListenerHolder callback, LogPolicyHost owner, String serviceName) {
    super();
    this.owner = owner;
    this.connectedLatch = new CountDownLatch(1);
    this.serviceName = serviceName;
    this.callback = callback;
  }

  @Override
  public final void onBindingDied(ComponentName name) {
    this.service = null;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    IMobileConfig$Stub$Proxy stub;
    // A null binder still counts down and notifies, so code released by the latch must check
    // service for null.
    if(binder == null) {
      stub = null;
    }
    else {
      IInterface localInterface = binder.queryLocalInterface("com.facebook.mobileconfigservice.service.IMobileConfig");
      // A same-process interface of the proxy type is reused; otherwise a new proxy is built
      // around the binder.
      if(localInterface != null && localInterface instanceof IMobileConfig$Stub$Proxy) {
        stub = (IMobileConfig$Stub$Proxy)localInterface;
      }
      else {
        stub = new IMobileConfig$Stub$Proxy();
        stub.A00 = binder;
      }
    }

    this.service = stub;
    // service is set before the latch opens, so a thread released here sees the new proxy.
    this.connectedLatch.countDown();
    this.callback.value.onConnected();
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    this.service = null;
  }
}
