package app.scene;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Iterable helpers under the names the system scheduler calls them by. */
public final class IterablesKt {
  private IterablesKt() {}

  public static String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, Iterable iterable, Function1 transform) {
    return IterableHelper.joinToString(separator, prefix, postfix, iterable, transform);
  }

  /** A new list with the elements in iteration order. */
  public static List toList(Iterable iterable) {
    return toMutableList(iterable);
  }

  public static List toMutableList(Iterable iterable) {
    List list = new ArrayList();
    for (Object element : iterable) {
      list.add(element);
    }
    return list;
  }
}
