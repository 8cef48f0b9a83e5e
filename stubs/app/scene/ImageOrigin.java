package app.scene;

/** Stand-in for the maker's image library (Fresco-like): names the place that asks for an image. */
public final class ImageOrigin {
    public final String name;

    public ImageOrigin(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
