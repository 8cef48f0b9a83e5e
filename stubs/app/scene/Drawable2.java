package app.scene;

/** Stand-in for the maker's image library (Fresco-like): marks a drawable that an image binder owns. */
public interface Drawable2 {
}
