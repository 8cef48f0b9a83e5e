package app.scene;

/**
 * Keeps each entity's PanelDimensions in PanelDimensionsCache (its tick is SystemBase's branch for
 * it). Adds nothing to SystemBase; the int constructor ignores its argument.
 */
public final class PanelDimensionsSystem extends SystemBase {
    public PanelDimensionsSystem() {
    }

    public PanelDimensionsSystem(int i) {
    }
}
