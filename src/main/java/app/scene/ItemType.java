package app.scene;

/** How a list row is drawn. */
public enum ItemType {
    GLYPH
}
