/*
 * Checks that ObservableValue hands its current value to a new subscriber, passes on a changed
 * value, and skips both setValue and setValueIfChanged when the value equals the current one.
 * Values are delivered through the main looper, so the looper is idled before each check.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import kotlin.jvm.functions.Function1;

@RunWith(RobolectricTestRunner.class)
public class ObservableValueTest {
    @Test
    public void changedValueReachesSubscribersAndAnEqualOneNotifiesNobody() {
        ObservableValue value = new ObservableValue("a");
        ObserverScope scope = new ObserverScope();
        List<Object> seen = new ArrayList<>();
        value.subscribe(scope, (Function1<Object, Unit>) v -> {
            seen.add(v);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a"), seen);

        value.setValue("b");
        assertEquals(3, scope.tracker.counters.get(value));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "b"), seen);

        value.setValue("b");
        value.setValueIfChanged("b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, scope.tracker.counters.get(value));
        assertEquals(List.of("a", "b"), seen);
    }
}
