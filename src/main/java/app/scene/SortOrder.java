package app.scene;

/**
 * Render queue of a material, by its native code.
 */
public enum SortOrder {
    PREPROCESS(0),
    MASKED(1);

    public final int order;

    SortOrder(int order) {
        this.order = order;
    }
}
