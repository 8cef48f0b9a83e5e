/*
 * Empty marker type with one shared DEFAULT instance; neither constructor stores anything.
 */
package app.scene;

public final class DefaultMarker {
    public static final DefaultMarker DEFAULT = new DefaultMarker(0);

    public DefaultMarker() {
    }

    public DefaultMarker(int ignored) {
    }
}
