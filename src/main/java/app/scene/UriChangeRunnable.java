/*
 * Compares the registered URI with the changed one. If they are equal it calls onUnchanged.
 * Otherwise it derives an error name from the changed URI's path and passes that name to
 * onChanged.
 */
package app.scene;

import android.net.Uri;

public final class UriChangeRunnable implements Runnable {
  public final static String __redex_internal_original_name = "MobileConfigBaseClient$3";
  public final LogPolicyHost owner;
  public final MarkerSource listener;
  public final Uri registeredUri;
  public final Uri changedUri;

  public UriChangeRunnable(final Uri registeredUri, final Uri changedUri, final LogPolicyHost owner, final MarkerSource listener) {
    super();
    this.owner = owner;
    this.registeredUri = registeredUri;
    this.changedUri = changedUri;
    this.listener = listener;
  }

  @Override
  public final void run() {
    Uri registered = this.registeredUri;
    Uri changed = this.changedUri;
    // A null changed URI compares unequal here and falls through to "null_uri".
    if(registered.equals(changed)) {
      this.listener.onUnchanged();
      return;
    }

    String error;
    if(changed == null) {
      error = "null_uri";
    }
    else {
      String path = changed.getPath();
      if(path == null) {
        error = "null_path";
      }
      else {
        // "/timeout" splits to ["", "timeout"] and gives "timeout". "/dynamic_error/x/code" gives
        // "code". "/dynamic_error/x" has only 3 segments and keeps "dynamic_error". A path with no
        // slash, such as "abc", is used whole.
        String[] segments = path.split("/");
        error = segments.length > 1 ? segments[1] : path;
        if(error.equals("dynamic_error") && segments.length > 3) {
          error = segments[3];
        }
      }
    }

    this.listener.onChanged(error);
  }
}
