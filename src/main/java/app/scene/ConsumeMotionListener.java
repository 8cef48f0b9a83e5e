/*
 * Generic-motion listener that reports every event as handled, so generic motion events stop at
 * the view it is set on.
 */
package app.scene;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeMotionListener implements View.OnGenericMotionListener {
    /**
     * One shared instance serves every view, since the listener keeps no per-view state.
     */
    public static final ConsumeMotionListener instance = new ConsumeMotionListener();

    @Override // android.view.View.OnGenericMotionListener
    public final boolean onGenericMotion(View view, MotionEvent motionEvent) {
        return true;
    }
}
