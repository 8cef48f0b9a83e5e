package app.scene;

import android.view.MotionEvent;

/** A panel click's pressed down step, queued on the PanelSystem by the ClickStateSystem. */
public final class PanelPressAction {
    public static final PanelPressAction INSTANCE = new PanelPressAction();

    /** The motion event action it stands for. */
    public final int motionAction = MotionEvent.ACTION_DOWN;

    private PanelPressAction() {
    }
}
