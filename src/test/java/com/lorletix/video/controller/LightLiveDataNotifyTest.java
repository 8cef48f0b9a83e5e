/*
 * Exercises the scheduled notify pass of a storage that maps each observer to a pending count.
 * Counts are written straight into the public observers map, then scheduleNotify posts the pass
 * and idling the main looper runs it.
 */
package com.lorletix.video.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.scene.LiveDataObserver;
import app.scene.LiveDataStorage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LightLiveDataNotifyTest {
    @Test
    public void theNotifyStepTellsPendingObserversOnceAndRunsAgainForCountsRaisedMeanwhile() {
        LiveDataStorage storage = new LiveDataStorage();
        List<String> told = new ArrayList<>();
        LiveDataObserver late = () -> told.add("late");
        // first's change raises late's count while the pass is telling the observers
        LiveDataObserver first = () -> {
            told.add("first");
            storage.observers.put(late, 1);
        };
        LiveDataObserver idle = () -> told.add("idle");
        storage.observers.put(first, 2);
        // idle has a count of 0 and is never told; first has a count of 2 but is told only once.
        storage.observers.put(idle, 0);
        storage.observers.put(late, 0);

        LiveDataStorage.scheduleNotify(storage);
        shadowOf(Looper.getMainLooper()).idle();

        // late is told after first although it started at 0, because first raised its count during
        // the pass; each count then ends at 0 and the pending flag is cleared.
        assertEquals(List.of("first", "late"), told);
        assertEquals(Integer.valueOf(0), storage.observers.get(first));
        assertEquals(Integer.valueOf(0), storage.observers.get(late));
        assertFalse(storage.notifyPending.get());
    }
}
