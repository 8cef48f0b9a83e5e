/*
 * Builds one-entry maps.
 */
package internal;

import java.util.Collections;
import java.util.Map;

public final class Maps {
  private Maps() {}

  public static Map singletonMapOf(Object key, Object value) {
    // The result is immutable.
    return Collections.singletonMap(key, value);
  }
}
