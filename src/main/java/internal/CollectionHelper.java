package internal;

import java.util.Collection;

public final class CollectionHelper {
  private CollectionHelper() {}

  /** Adds every element to the destination; true when it changed. */
  public static boolean addAll(Iterable elements, Collection destination) {
    boolean changed = false;
    for (Object element : elements) {
      changed |= destination.add(element);
    }
    return changed;
  }
}
