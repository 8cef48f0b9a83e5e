package app.scene;

import horizonos.app.container.TaskContainer;

/** Hears the task container of an activity panel; a container the system releases ends the panel's content. */
public final class PanelTaskCallback implements TaskContainer.Callback {
    public final PanelDisplay display;

    public PanelTaskCallback(PanelDisplay display) {
        this.display = display;
    }

    @Override
    public void onTaskContainerReleased(TaskContainer container) {
        if (display.getOnAutoReleased() != null) {
            display.getOnAutoReleased().invoke();
        }
    }
}
