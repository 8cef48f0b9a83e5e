/*
 * A SystemBase subclass with no state; its int constructor ignores its argument.
 */
package app.scene;

public final class DefaultPanelSettings extends SystemBase {
    public DefaultPanelSettings() {
    }

    public DefaultPanelSettings(int defaultMarker) {
    }

}
