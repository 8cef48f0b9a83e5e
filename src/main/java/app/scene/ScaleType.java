package app.scene;

/** How an image request fits its image into the view. */
public enum ScaleType {
    CONTAIN
}
