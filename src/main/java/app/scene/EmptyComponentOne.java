package app.scene;

/**
 * Adds nothing to SystemBase; the int constructor ignores its argument.
 */
public final class EmptyComponentOne extends SystemBase {
    public EmptyComponentOne() {
    }

    public EmptyComponentOne(int i) {
    }
}
