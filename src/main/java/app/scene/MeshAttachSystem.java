package app.scene;

/**
 * Shows or hides the scene object of each entity whose Visible changed, once the object is there;
 * it runs after MeshSystem, and CreatorVisibility's system after it. Its tick is SystemBase's
 * MeshAttachSystem branch.
 */
public final class MeshAttachSystem extends SystemBase {
}
