package app.scene;

/**
 * Which controller a haptic pulse goes to.
 */
public enum HapticSide {
    LEFT(0),
    RIGHT(1);

    public final int side;

    HapticSide(int side) {
        this.side = side;
    }
}
