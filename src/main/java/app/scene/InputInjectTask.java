package app.scene;

import android.hardware.display.VirtualDisplay;
import android.view.MotionEvent;

import java.lang.reflect.Method;

/**
 * Injects one copied input event into a view panel's virtual display through the input manager,
 * then recycles the copy.
 */
public final class InputInjectTask implements Runnable {
    /** InputManager.INJECT_INPUT_EVENT_MODE_ASYNC: the injection does not wait for the app. */
    public static final int INJECT_MODE_ASYNC = 0;
    public final VirtualDisplay virtualDisplay;
    public final MotionEvent event;
    public final Object inputManager;
    public final Method setDisplayId;
    public final Method injectInputEvent;

    public InputInjectTask(VirtualDisplay virtualDisplay, MotionEvent event, Object inputManager, Method setDisplayId, Method injectInputEvent) {
        this.virtualDisplay = virtualDisplay;
        this.event = event;
        this.inputManager = inputManager;
        this.setDisplayId = setDisplayId;
        this.injectInputEvent = injectInputEvent;
    }

    @Override
    public void run() {
        try {
            setDisplayId.invoke(event, virtualDisplay.getDisplay().getDisplayId());
            injectInputEvent.invoke(inputManager, event, INJECT_MODE_ASYNC);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Input injection failed", e);
        } finally {
            event.recycle();
        }
    }
}
