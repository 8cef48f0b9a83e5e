package app.scene;

/**
 * A tracking reference space, by its native code.
 */
public final class ReferenceSpaceWrapper {
    public final int space;

    public ReferenceSpaceWrapper(int space) {
        this.space = space;
    }
}
