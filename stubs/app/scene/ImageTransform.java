package app.scene;

/** Stand-in for the maker's image library (Fresco-like): the post-processing step; images here are shown as decoded. */
public final class ImageTransform {
}
