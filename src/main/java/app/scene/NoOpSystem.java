package app.scene;

/** A system whose tick does nothing. */
public class NoOpSystem extends SystemBase {
  public NoOpSystem() {}
}
