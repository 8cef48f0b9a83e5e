package app.scene;

/**
 * Applies a changed Scale to the entity's scene object (its tick is SystemBase's branch for it).
 * Adds nothing to SystemBase; the int constructor ignores its argument.
 */
public final class ScaleSystem extends SystemBase {
    public ScaleSystem() {
    }

    public ScaleSystem(int i) {
    }
}
