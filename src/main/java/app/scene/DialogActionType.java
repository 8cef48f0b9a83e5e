package app.scene;

/** The kinds of user action a dialog reports to its DialogActionListener. */
public enum DialogActionType {
    BACK
}
