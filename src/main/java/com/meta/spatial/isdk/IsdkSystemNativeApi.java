package com.meta.spatial.isdk;

import com.meta.spatial.runtime.PointerEvent;

/**
 * The interaction SDK's native system (in MetaSpatialSDK): it casts the controllers' and hands'
 * rays at panels and hands over the pointer events of each frame.
 */
public final class IsdkSystemNativeApi {
    public IsdkSystemNativeApi(int unused) {
    }

    /** The id of the newest event the native side handled itself, or null while there is none. */
    public native Long A00();

    /** Non-null when the native side handled the event itself, as of the handled id given. */
    public native Object A01(int eventId, long handledEventId);

    /** Starts the system. */
    public native void A03();

    /** The length of the rays, in meters. */
    public native void A04(float rayDistance);

    /** Binds the system to the app's native handle. */
    public native void A05(long appPtr);

    /** Turns ray casting on or off. */
    public native void A06(boolean raycastEnabled);

    /** The pointer events since the last call, or null when there are none. */
    public native PointerEvent[] A07(long dataModel, double deltaSeconds, double timeSeconds);

    public native void release();
}
