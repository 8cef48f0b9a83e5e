/*
 * Wraps a native application instance behind the handle appPtr_ and forwards each frame's work to
 * native code. dataModel must be assigned before init and before any tick that passes it, because
 * getDataModel throws when it is unset. init stores the native handle, which every later call
 * passes back, and destroy releases the native instance and zeroes the handle. Each tick method
 * hands the handle, and usually the data model's native pointer, to one native step, and the
 * caller decides the order of those steps.
 */
package com.meta.spatial.core;

import app.scene.ErrorThrower;
import app.scene.HapticSide;
import scene.InterfaceCompanion;
import scene.Networking;
import app.scene.PerformanceLevel;
import app.scene.Preconditions;

import android.content.Context;

import java.util.List;

public class SpatialInterface {
    public static final String TAG = "VrActivity[j]";
    public static final InterfaceCompanion Companion = new InterfaceCompanion(0);
    /**
     * Native handle from nativeInit; it is 0 before init and after destroy.
     */
    public long appPtr_;
    public DataModel dataModel;
    public Networking networking;

    public SpatialInterface() {
    }

    // The native call uses the given amplitude, duration and frequency values.
    public final void applyHapticFeedback(HapticSide side, float amplitude, long durationNanos, float frequency) {
        nativeApplyHapticFeedback(this.appPtr_, side.side, amplitude, durationNanos, frequency);
    }

    public final void destroy() {
        nativeDestroy(this.appPtr_);
        // Zeroed so the released handle is not kept in the field.
        this.appPtr_ = 0L;
    }

    public final DataModel getDataModel() {
        DataModel dataModel = this.dataModel;
        if (dataModel != null) {
            return dataModel;
        }
        // An unset dataModel is reported by its property name before the throw, so a tick called
        // before assignment fails here and not in native code.
        Preconditions.throwUninitializedProperty("dataModel");
        throw ErrorThrower.createAndThrow();
    }

    // The native side is initialized with the given debug flag and scale.
    public final void init(Context context, boolean debug, float scale, List<String> arguments) {
        // The argument list is copied into a String array, and the data model's native pointer is
        // passed with it.
        this.appPtr_ = nativeInit(context, getDataModel().dataModel_, debug, scale, arguments.toArray(new String[0]));
    }

    public final void runMainThreadWorkItems() {
        nativeRunMainThreadWorkItems(this.appPtr_, getDataModel().dataModel_);
    }

    public final void sceneUpdateTickTime() {
        nativeSceneUpdateTickTime(this.appPtr_, getDataModel().dataModel_);
    }

    public final boolean setPerformanceLevel(PerformanceLevel level) {
        // Both native calls run, with indexes 0 and 1 and the same level, before their results are
        // combined. The method returns true only when both succeed, and a failure in the first
        // call does not skip the second.
        boolean firstResult = nativeSetPerformanceLevel(this.appPtr_, 0, level.value);
        boolean secondResult = nativeSetPerformanceLevel(this.appPtr_, 1, level.value);
        return firstResult && secondResult;
    }

    public final void tick(boolean isResumed) {
        // Unlike the other ticks this one passes no data model, so it does not depend on dataModel
        // being set.
        nativeTick(this.appPtr_, isResumed);
    }

    public final void tickAnimation() {
        nativeTickAnimation(this.appPtr_, getDataModel().dataModel_);
    }

    public final void tickControllers() {
        nativeTickControllers(this.appPtr_, getDataModel().dataModel_);
    }

    public final void tickDataModel() {
        nativeTickDataModel(this.appPtr_, getDataModel().dataModel_);
    }

    public final void tickTransformSystem(boolean applyScale) {
        nativeTickTransformSystem(this.appPtr_, getDataModel().dataModel_, applyScale);
    }

    private final native void nativeApplyHapticFeedback(long appPtr, int side, float amplitude, long durationNanos, float frequency);

    private final native void nativeDestroy(long appPtr);

    private final native void nativeEnableAABBDebugLines(long appPtr, boolean enabled);

    private final native void nativeEnableInput(long appPtr, boolean enabled);

    private final native Vector3 nativeGetVolumeBoundsDimensions(long appPtr);

    private final native long nativeInit(Context context, long dataModel, boolean debug, float scale, String[] arguments);

    private final native void nativeInitVolume(long appPtr, boolean p1, long p2, long p3);

    private final native void nativeRunMainThreadWorkItems(long appPtr, long dataModel);

    private final native void nativeSceneUpdateTickTime(long appPtr, long dataModel);

    private final native boolean nativeSetPerformanceLevel(long appPtr, int index, int level);

    private final native void nativeTick(long appPtr, boolean isResumed);

    private final native void nativeTickAnimation(long appPtr, long dataModel);

    private final native void nativeTickControllers(long appPtr, long dataModel);

    private final native void nativeTickDataModel(long appPtr, long dataModel);

    private final native void nativeTickPointers(long appPtr, long dataModel);

    private final native void nativeTickTransformSystem(long appPtr, long dataModel, boolean applyScale);

    public SpatialInterface(int i) {
    }
}
