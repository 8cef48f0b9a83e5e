package app.scene;

import android.view.MotionEvent;

/** A panel click's let go step, queued on the PanelSystem by the ClickStateSystem. */
public final class PanelReleaseAction {
    public static final PanelReleaseAction INSTANCE = new PanelReleaseAction();

    /** The motion event action it stands for. */
    public final int motionAction = MotionEvent.ACTION_UP;

    private PanelReleaseAction() {
    }
}
