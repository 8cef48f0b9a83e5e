package app.scene;

/** Stand-in for the maker's image library (Fresco-like): what an image is loaded from. */
public abstract class ImageSpecBase {
}
