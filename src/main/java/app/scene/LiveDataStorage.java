package app.scene;

import com.lorletix.video.controller.LightLiveData$Storage$tryNotify$1;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The storage of a LightLiveData: each observer with its count of changes it has not been told of
 * yet. A notify pass (LightLiveData$Storage$tryNotify$1) runs on the main thread; notifyPending is
 * set while one is scheduled, and also guards the counts.
 */
public final class LiveDataStorage {
    public final AtomicBoolean notifyPending = new AtomicBoolean(false);
    public final Map<LiveDataObserver, Integer> observers = new LinkedHashMap<>();

    public final void notifyObserver(LiveDataObserver observer) {
        observer.onChanged();
    }

    /** Schedules a notify pass on the main thread, unless one is already pending. */
    public static void scheduleNotify(LiveDataStorage storage) {
        if (storage.notifyPending.compareAndSet(false, true)) {
            Dispatch.launchInScope(Dispatchers.getMain(), new LightLiveData$Storage$tryNotify$1(storage, null), GlobalScope.INSTANCE);
        }
    }
}
