package app.scene;

/** How a list item is drawn. */
public enum ItemType {
    /** With its icon glyph. */
    GLYPH
}
