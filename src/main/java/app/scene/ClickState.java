package app.scene;

/** A panel click in progress, as PanelClickState stores it by ordinal. */
public enum ClickState {
    NONE,
    PRESS_DOWN,
    RELEASE
}
