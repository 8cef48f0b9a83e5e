package internal;

/** VrActivity's companion; it holds no state. */
public final class VrActivityCompanion {
  public VrActivityCompanion(int marker) {}
}
