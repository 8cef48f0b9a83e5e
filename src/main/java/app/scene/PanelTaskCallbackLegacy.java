package app.scene;

import horizonos.app.container.TaskContainer;

/** PanelTaskCallback for OS versions before 76, whose containers take the older callback. */
public final class PanelTaskCallbackLegacy implements TaskContainer.LegacyCallback {
    public final PanelDisplay display;

    public PanelTaskCallbackLegacy(PanelDisplay display) {
        this.display = display;
    }

    @Override
    public void onReleased() {
        if (display.getOnAutoReleased() != null) {
            display.getOnAutoReleased().invoke();
        }
    }
}
