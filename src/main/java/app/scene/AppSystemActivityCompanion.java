package app.scene;

/** AppSystemActivity's companion; it holds no state. */
public final class AppSystemActivityCompanion {
  public AppSystemActivityCompanion(int marker) {}
}
