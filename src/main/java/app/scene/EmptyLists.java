/*
 * One shared size-zero list: any get throws IndexOutOfBoundsException, and add, from AbstractList,
 * throws UnsupportedOperationException.
 */
package app.scene;

import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared read-only empty list. */
public final class EmptyLists extends AbstractList implements RandomAccess {
  public static final EmptyLists INSTANCE = new EmptyLists();

  /**
   * Private, so INSTANCE is the only one.
   */
  private EmptyLists() {}

  @Override
  public Object get(int index) {
    throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + '.');
  }

  @Override
  public int size() {
    return 0;
  }
}
