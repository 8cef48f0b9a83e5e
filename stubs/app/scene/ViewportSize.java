package app.scene;

/** Stand-in for the maker's image library (Fresco-like): the size of the view an image is bound to. */
public final class ViewportSize {
    public final int width;
    public final int height;

    public ViewportSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewportSize && width == ((ViewportSize) o).width && height == ((ViewportSize) o).height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
