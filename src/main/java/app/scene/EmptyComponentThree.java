package app.scene;

/**
 * Adds nothing to SystemBase; the int constructor ignores its argument.
 */
public final class EmptyComponentThree extends SystemBase {
    public EmptyComponentThree() {
    }

    public EmptyComponentThree(int i) {
    }
}
