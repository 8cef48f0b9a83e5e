package app.scene;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;

/**
 * Counts, per observed value, how often it changed for one scope. An update, run on the main
 * thread, hands each value whose count moved since the last update to the scope's callbacks.
 */
public final class DependencyTracker {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final ObserverScope scope;
    public final Map counters = new ConcurrentHashMap();
    private final Map delivered = new HashMap();
    private boolean scheduled;

    public DependencyTracker(ObserverScope scope) {
        this.scope = scope;
    }

    public static void scheduleUpdate(DependencyTracker tracker) {
        synchronized (tracker) {
            if (tracker.scheduled) {
                return;
            }
            tracker.scheduled = true;
        }
        handler.post(tracker::update);
    }

    /** Counts one more change of a value this scope observes. */
    public void invalidate(Object observable) {
        Number count = (Number) counters.get(observable);
        if (count != null) {
            counters.put(observable, count.intValue() + 1);
            scheduleUpdate(this);
        }
    }

    private void update() {
        synchronized (this) {
            scheduled = false;
        }
        for (Object entry : counters.entrySet()) {
            Map.Entry counter = (Map.Entry) entry;
            if (counter.getValue().equals(delivered.put(counter.getKey(), counter.getValue()))) {
                continue;
            }
            ObservableValue observable = (ObservableValue) counter.getKey();
            List callbacks = (List) observable.subscribers.get(scope);
            if (callbacks == null) {
                continue;
            }
            Object[] snapshot;
            synchronized (callbacks) {
                snapshot = callbacks.toArray();
            }
            for (Object callback : snapshot) {
                ((Function1) callback).invoke(observable.value);
            }
        }
    }
}
