package app.scene;

import android.view.MotionEvent;

import horizonos.app.container.TaskContainer;

/** Hands one copied input event to an activity panel's task container, then recycles the copy. */
public final class InputDispatchTask implements Runnable {
    public final MotionEvent event;
    public final TaskContainer container;

    public InputDispatchTask(MotionEvent event, TaskContainer container) {
        this.event = event;
        this.container = container;
    }

    @Override
    public void run() {
        try {
            container.injectInputEvent(event);
        } finally {
            event.recycle();
        }
    }
}
