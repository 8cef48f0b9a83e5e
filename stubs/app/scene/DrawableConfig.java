package app.scene;

/** Stand-in for the maker's image library (Fresco-like): the settings new drawables are made with. */
public final class DrawableConfig {
}
