/*
 * Holds no state: both constructors are empty, and the int argument is unused.
 */
package app.scene;

public final class PanelPlaceholder {

    public PanelPlaceholder() {
    }

    public PanelPlaceholder(int marker) {
    }
}
