/*
 * Carries no state; both constructors do nothing, and the int argument is ignored.
 */
package app.scene;

public final class PanelDefaults {

    public PanelDefaults() {
    }

    public PanelDefaults(int marker) {
    }
}
