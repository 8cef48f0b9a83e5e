package app.scene;

/** The first of the spatial late systems; it has no work of its own. */
public final class LateUpdateSystem extends NoOpSystem {
  public LateUpdateSystem(int marker) {}
}
