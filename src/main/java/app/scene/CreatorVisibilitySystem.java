package app.scene;

/**
 * Shows or hides each entity's scene object by its CreatorVisibility (its tick is SystemBase's branch
 * for it). Adds nothing to SystemBase; the int constructor ignores its argument.
 */
public final class CreatorVisibilitySystem extends SystemBase {
    public CreatorVisibilitySystem() {
    }

    public CreatorVisibilitySystem(int i) {
    }
}
