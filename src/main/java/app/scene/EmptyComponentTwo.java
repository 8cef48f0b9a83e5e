package app.scene;

/**
 * Adds nothing to SystemBase; the int constructor ignores its argument.
 */
public final class EmptyComponentTwo extends SystemBase {
    public EmptyComponentTwo() {
    }

    public EmptyComponentTwo(int i) {
    }
}
