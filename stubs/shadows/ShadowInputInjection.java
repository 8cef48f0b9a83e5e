// Stand-in for the system's input injection under Robolectric: Robolectric's InputManager shadow
// accepts injected events and drops them, so here an injected motion event reaches the window
// shown on the display it names (a panel's Presentation on its virtual display), on the main
// thread, as the system's input dispatcher would deliver it.
package shadows;

import android.hardware.input.InputManager;
import android.os.Handler;
import android.os.Looper;
import android.view.InputEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManager;

@Implements(InputManager.class)
public class ShadowInputInjection extends ShadowInputManager {
    @Implementation
    @Override
    protected boolean injectInputEvent(InputEvent event, int mode) {
        if (!(event instanceof MotionEvent)) {
            return false;
        }
        MotionEvent copy = MotionEvent.obtain((MotionEvent) event);
        new Handler(Looper.getMainLooper()).post(() -> {
            View root = windowOn(copy.getDisplayId());
            if (root != null) {
                root.dispatchPointerEvent(copy);
            }
            copy.recycle();
        });
        return true;
    }

    /** The newest window's root view on the display, or null. */
    private static View windowOn(int displayId) {
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            if (root.getDisplay() != null && root.getDisplay().getDisplayId() == displayId) {
                return root;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> rootViews() {
        try {
            Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
