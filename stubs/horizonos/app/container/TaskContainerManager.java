package horizonos.app.container;

import android.app.Activity;
import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Stand-in for the headset OS's task-container service (horizonos, the maker's system API), which
 * apps get through getSystemService(TaskContainerManager.class). No such service exists under
 * Robolectric, so the lookup gives null there and activity panels get no container.
 */
public final class TaskContainerManager {
    public TaskContainer createTaskContainer(Activity activity, int widthPx, int heightPx, int dpi, boolean isProtected,
            Surface surface, Executor executor, TaskContainer.Callback callback) {
        return new TaskContainer();
    }

    public TaskContainer createTaskContainer(Activity activity, int widthPx, int heightPx, int dpi, Surface surface,
            Executor executor, TaskContainer.LegacyCallback callback) {
        return new TaskContainer();
    }
}
