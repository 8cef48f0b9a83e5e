// Stand-in for the display a motion event is bound for, under Robolectric: Robolectric's
// MotionEvent shadow keeps no display id, which the system's input injection (ShadowInputInjection)
// routes by. Here each event keeps the display it was made for or set to, and copies keep it.
package shadows;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.HiddenApi;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowMotionEvent;

@Implements(MotionEvent.class)
public class ShadowMotionEventDisplay extends ShadowMotionEvent {
    private static final Map<Long, Integer> displayIds = new ConcurrentHashMap<>();

    @Resetter
    public static void reset() {
        ShadowMotionEvent.reset();
        displayIds.clear();
    }

    @Implementation(minSdk = 29)
    @HiddenApi
    protected static long nativeInitialize(long nativePtr, int deviceId, int source, int displayId, int action, int flags,
            int edgeFlags, int metaState, int buttonState, int classification, float xOffset, float yOffset, float xPrecision,
            float yPrecision, long downTimeNanos, long eventTimeNanos, int pointerCount, PointerProperties[] pointerProperties,
            PointerCoords[] pointerCoords) {
        long ptr = ShadowMotionEvent.nativeInitialize(nativePtr, deviceId, source, displayId, action, flags, edgeFlags, metaState,
                buttonState, classification, xOffset, yOffset, xPrecision, yPrecision, downTimeNanos, eventTimeNanos, pointerCount,
                pointerProperties, pointerCoords);
        displayIds.put(ptr, displayId);
        return ptr;
    }

    @Implementation(minSdk = 29)
    @HiddenApi
    protected static void nativeSetDisplayId(long nativePtr, int displayId) {
        displayIds.put(nativePtr, displayId);
    }

    @Implementation(minSdk = 29)
    @HiddenApi
    protected static int nativeGetDisplayId(long nativePtr) {
        // A pointer that this shadow never initialized, copied or gave a display id reads as
        // display 0 here, while on a device the display id is read from the native event itself.
        return displayIds.getOrDefault(nativePtr, 0);
    }

    @Implementation
    @HiddenApi
    protected static long nativeCopy(long destNativePtr, long sourceNativePtr, boolean keepHistory) {
        long ptr = ShadowMotionEvent.nativeCopy(destNativePtr, sourceNativePtr, keepHistory);
        displayIds.put(ptr, displayIds.getOrDefault(sourceNativePtr, 0));
        return ptr;
    }

    @Implementation
    @HiddenApi
    protected static void nativeDispose(long nativePtr) {
        displayIds.remove(nativePtr);
        ShadowMotionEvent.nativeDispose(nativePtr);
    }
}
