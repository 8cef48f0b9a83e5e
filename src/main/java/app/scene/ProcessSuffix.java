/*
 * Wraps the part of a process name after the first colon and rejects any text containing a colon.
 * Equality, hash and string form all use that text, and EMPTY stands for no suffix.
 */
package app.scene;

public final class ProcessSuffix {

  public static final ProcessSuffix EMPTY = new ProcessSuffix("");

  public final String name;

  public ProcessSuffix(String name) {

    if (name.contains(":")) {
      throw new IllegalArgumentException("Invalid name");

    }
    this.name = name;
  }

  public boolean equals(Object o) {

    if (this != o) {

      if (o == null || getClass() != o.getClass()) {
        return false;

      }
      return this.name.equals(((ProcessSuffix) o).name);

    }
    return true;

  }

  public int hashCode() {
    return this.name.hashCode();

  }

  public String toString() {
    return this.name;

  }
}
