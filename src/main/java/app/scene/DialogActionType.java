package app.scene;

/** What the user did on a dialog; DialogAnalytics logs each by its lower-case name. */
public enum DialogActionType {
    PRIMARY,
    SECONDARY,
    TERTIARY,
    BACK,
    /** Closed by a touch outside the dialog. */
    CANCEL
}
