package app.scene;

/**
 * How a material's alpha is used. Material keeps the ordinal, the native side gets mode.
 */
public enum AlphaMode {
    OPAQUE(0),
    MASKED(1),
    TRANSLUCENT(2),
    ADDITIVE(3),
    HOLE_PUNCH(4),
    MASKED_HOLE_PUNCH(5),
    TRANSLUCENT_HOLE_PUNCH(6);

    public final int mode;

    AlphaMode(int mode) {
        this.mode = mode;
    }
}
