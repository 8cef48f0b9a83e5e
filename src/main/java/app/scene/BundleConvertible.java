/*
 * Contract for objects that take key/value entries and build a PersistableBundle.
 */
package app.scene;

import android.os.PersistableBundle;

public interface BundleConvertible {

  PersistableBundle toBundle();

  void putValue(String key, Object value);

  String getName();
}
