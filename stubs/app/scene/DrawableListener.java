package app.scene;

/** Stand-in for the maker's image library (Fresco-like): told when its drawable draws or shows or hides. */
public interface DrawableListener {
    void onDraw();

    void onVisibilityChange(boolean visible);
}
