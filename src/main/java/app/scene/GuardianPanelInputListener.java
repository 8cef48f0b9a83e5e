package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.HitInfo;
import com.meta.spatial.runtime.SceneObject;

/**
 * The guardian dialog panel's own input listener. Pointing at the panel tells the setup engine
 * that the dialog is hit, and controller buttons reach the panel entity as ECS events.
 */
public final class GuardianPanelInputListener implements InputListener {
    public final GuardianDialogPanel panel;
    public final ButtonEventListener buttonEvents;

    public GuardianPanelInputListener(GuardianDialogPanel panel) {
        this.panel = panel;
        this.buttonEvents = new ButtonEventListener(panel.panelEntity.dataModel, panel.panelEntity);
    }

    @Override
    public void onHit(HitInfo hitInfo) {
        buttonEvents.onHit(hitInfo);
    }

    @Override
    public void onHoverEnter() {
        panel.receiver.setHitDialog(true);
        buttonEvents.onHoverEnter();
    }

    @Override
    public void onHoverExit() {
        panel.receiver.setHitDialog(false);
        buttonEvents.onHoverExit();
    }

    @Override
    public boolean onInput(Entity entity, HitInfo hitInfo, SceneObject sceneObject, int changedButtons, int buttonState, long downTime) {
        return buttonEvents.onInput(entity, hitInfo, sceneObject, changedButtons, buttonState, downTime);
    }

    @Override
    public void onEntityChanged(Entity entity, SceneObject sceneObject) {
        buttonEvents.onEntityChanged(entity, sceneObject);
    }
}
