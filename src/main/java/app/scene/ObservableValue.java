/*
 * Holds one value and tells subscriber scopes when it changes. subscribe files the callback under
 * its key and bumps that key's tracker counter for this value. setValue bumps the counter, and
 * schedules an update, for each subscriber whose tracker already counts this value.
 * setValueIfChanged instead asks each subscriber's tracker to invalidate this value.
 */
package app.scene;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;

public final class ObservableValue {
    /**
     * Concurrent map from subscriber key to a synchronized list of callbacks.
     */
    public final Map subscribers = new ConcurrentHashMap();
    public Object value;

    public ObservableValue(Object initialValue) {
        this.value = initialValue;
    }

    public final void subscribe(SubscriberKey subscriberKey, Function1 callback) {
        Map map = this.subscribers;
        if (map.get(subscriberKey) == null) {
            List synchronizedList = Collections.synchronizedList(ListUtils.newArrayList());
            Preconditions.checkNotNullValue(synchronizedList);
            // putIfAbsent keeps the first list if another thread inserted one after the null
            // check, so no stored callbacks are replaced.
            map.putIfAbsent(subscriberKey, synchronizedList);
        }
        Object obj = map.get(subscriberKey);
        Preconditions.checkNotNull(obj);
        ((List) obj).add(callback);
        DependencyTracker dependencyTracker = ((ObserverScope) subscriberKey).tracker;
        Map counters = dependencyTracker.counters;
        // A new key's counter is seeded with 1 and then incremented, so the first subscribe leaves
        // it at 2 and a second subscribe with the same key leaves it at 3.
        counters.putIfAbsent(this, 1);
        Number number = (Number) counters.get(this);
        if (number != null) {
            ListUtils.putInt(this, counters, number.intValue() + 1);
            DependencyTracker.scheduleUpdate(dependencyTracker);
        }
    }

    public final void setValue(Object newValue) {
        if (!Preconditions.areEqual(newValue, this.value)) {
            this.value = newValue;
            Iterator it = StringUtils.entryIterator(this.subscribers);
            while (it.hasNext()) {
                Object key = ((Map.Entry) ListUtils.nextEntry(it)).getKey();
                DependencyTracker dependencyTracker = ((ObserverScope) ((SubscriberKey) key)).tracker;
                Map counters = dependencyTracker.counters;
                Number number = (Number) counters.get(this);
                if (number != null) {
                    ListUtils.putInt(this, counters, number.intValue() + 1);
                    DependencyTracker.scheduleUpdate(dependencyTracker);
                }
            }
        }
    }

    public final void setValueIfChanged(Object newValue) {
        // newValue must not be null; a value equal by equals changes nothing and notifies no one.
        if (!newValue.equals(this.value)) {
            this.value = newValue;
            Iterator it = StringUtils.entryIterator(this.subscribers);
            while (it.hasNext()) {
                Object key = ((Map.Entry) ListUtils.nextEntry(it)).getKey();
                ((ObserverScope) ((SubscriberKey) key)).tracker.invalidate(this);
            }
        }
    }
}
