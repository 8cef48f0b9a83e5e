package horizonos.app.container;

import android.content.Intent;
import android.view.InputEvent;

/**
 * Stand-in for the headset OS's task container (horizonos, the maker's system API): an activity
 * task shown on a surface of its own instead of a window. This one keeps what it is asked to do:
 * the intent it started, the input it got and whether it is closed.
 */
public final class TaskContainer {
    /** Hears the container once the system has released it. */
    public interface Callback {
        void onTaskContainerReleased(TaskContainer container);
    }

    /** The callback of the OS versions before 76. */
    public interface LegacyCallback {
        void onReleased();
    }

    public Intent startedIntent;
    public InputEvent lastInput;
    public boolean closed;

    public void startActivity(Intent intent) {
        startedIntent = intent;
    }

    public void injectInputEvent(InputEvent event) {
        lastInput = event;
    }

    public void close() {
        closed = true;
    }
}
