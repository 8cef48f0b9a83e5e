package internal;

import java.util.Arrays;
import java.util.List;

public final class ArrayHelper {
  private ArrayHelper() {}

  /** A fixed-size list view of the array. */
  public static List asList(Object[] array) {
    return Arrays.asList(array);
  }
}
