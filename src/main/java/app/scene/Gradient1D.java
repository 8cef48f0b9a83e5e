package app.scene;

/** A one-dimensional gradient texture: its width in pixels. */
public final class Gradient1D {
    public static final int pixels = 256;

    private Gradient1D() {
    }
}
