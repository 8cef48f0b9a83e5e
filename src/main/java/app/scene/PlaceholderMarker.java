/*
 * Empty marker type; neither constructor stores anything.
 */
package app.scene;

public final class PlaceholderMarker {
    public PlaceholderMarker() {
    }

    public PlaceholderMarker(int ignored) {
    }
}
