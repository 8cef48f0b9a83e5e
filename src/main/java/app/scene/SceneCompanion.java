package app.scene;

/**
 * Scene's companion; Scene's members are all on the instance.
 */
public final class SceneCompanion {
    public SceneCompanion(int unused) {
    }
}
