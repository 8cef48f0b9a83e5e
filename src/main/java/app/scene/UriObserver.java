/*
 * On each change notification, starts a new thread that runs UriChangeRunnable with the registered
 * and changed URIs, so the listener is called off the observer's handler thread.
 */
package app.scene;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class UriObserver extends ContentObserver {
  public final LogPolicyHost owner;
  public final MarkerSource listener;
  public final Uri uri;

  public UriObserver(final Uri uri, Handler handler, final LogPolicyHost owner, final MarkerSource listener) {
    super(handler);
    this.owner = owner;
    this.uri = uri;
    this.listener = listener;
  }

  @Override
  public final void onChange(boolean selfChange, Uri changedUri) {
    LogPolicyHost owner = this.owner;
    super.onChange(selfChange);
    UriChangeRunnable runnable = new UriChangeRunnable(this.uri, changedUri, owner, this.listener);
    // Each change gets its own unpooled thread, so rapid changes start several threads whose
    // listener calls may arrive in any order.
    new Thread(runnable).start();
  }
}
