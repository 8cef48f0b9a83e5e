/*
 * Watches one settings key and, on any change, asks the subscribe handler to fetch just that key,
 * tagged as a content-observer change.
 */
package app.scene;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import java.util.Collections;
import java.util.Set;

public final class SettingsObserver extends ContentObserver {
  public final String key;
  public final ClientHolder listener;

  public SettingsObserver(Handler handler, ClientHolder listener, String key) {
    super(handler);
    this.key = key;
    this.listener = listener;
  }

  @Override
  public final void onChange(boolean selfChange, Uri uri) {
    // The changed URI is ignored, so every notification maps to this observer's single key.
    super.onChange(selfChange);
    ClientHolder holder = this.listener;
    String key = this.key;
    // The handler is looked up through the holder on each change, so it always follows the
    // holder's current value.
    SubscribeHandler subscribeHandler = holder.value.scheduler.subscribeHandler;
    Set<String> keys = Collections.singleton(key);
    subscribeHandler.dispatch(FetchDelayKey.CONTENT_OBSERVER, keys);
  }
}
