package app.scene;

/** The renderers' default policy. */
public final class DefaultPolicy {

    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }
}
