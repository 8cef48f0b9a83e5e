/*
 * Empty class: both constructors do nothing, and the int argument is ignored.
 */
package app.scene;

public final class Placeholder2 {

  public Placeholder2() {
  }

  public Placeholder2(int i) {
  }
}
