/*
 * Connects Java scene code to a native application: nearly every public method reads the app
 * pointer from the shared SpatialInterface and forwards its arguments to a private native method.
 * On the way it turns colors into ARGB ints, stereo modes into ordinals, and swapchains and scene
 * objects into their handles. It also keeps Java-side state: the view origin last sent to native
 * code, and per-entity maps that route controller input. onInput, onNoIntersectionInput and
 * onHoverStop resolve SceneObjects by native handle through sceneObjects_, remember each entity's
 * last focus and press time, and record the objects they notify in unresolvedInputSceneObjects_.
 * Intersection queries need a DataModel from SpatialDefaults and return null when none is
 * available.
 */
package com.meta.spatial.runtime;

import app.scene.StringUtils;
import app.scene.ObjectFactory;
import app.scene.VectorFactory;
import app.scene.LazyValue;
import app.scene.PassthroughLazyInitializer;
import app.scene.Preconditions;
import app.scene.SpatialLogger;
import app.scene.Logger;
import app.scene.LogCategory;
import app.scene.SceneCompanion;
import app.scene.InputListener;
import app.scene.StereoMode;
import app.scene.ControllerButtons;
import app.scene.SpatialDefaults;
import app.scene.LazyFactory;
import app.scene.ReferenceSpaceWrapper;

import android.graphics.Color;
import android.os.SystemClock;

import com.meta.spatial.core.Bound2D;
import com.meta.spatial.core.Bound3D;
import com.meta.spatial.core.DataModel;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.SpatialInterface;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

import kotlin.Pair;

public final class Scene {
    /**
     * Built once in the static block below, with the ECS category and the "Scene" tag.
     */
    public static final Logger logger;
    public static final float MOVEMENT_STEP = 0.5f;
    public static final float ROTATION_STEP = 45.0f;
    public static final SceneCompanion Companion = new SceneCompanion(0);

    /**
     * Starts as OFF in the constructor.
     */
    public EnvironmentDepthMode currentDepthMode;
    /**
     * Starts at 90 in the constructor.
     */
    public float displayRate;
    public ByteBuffer jointsBuffer;
    /**
     * Maps each Entity to the SystemClock.uptimeMillis value written by onInput when the entity is
     * first seen or a press begins.
     */
    public final HashMap lastClicked_;
    /**
     * lastViewOriginX/Y/Z and this rotation hold the last values sent to nativeSetViewOrigin. They
     * stay 0 until one of the two view-origin setters runs, and updateViewOrigin reuses only the
     * stored Y.
     */
    public float lastViewOriginDegRotation;
    public float lastViewOriginX;
    public float lastViewOriginY;
    public float lastViewOriginZ;
    /**
     * Maps each Entity to the SceneObject it last focused. A value can be null, because onInput
     * stores newFocused even when the hit handle resolves to no object, so containsKey and a
     * non-null value are separate conditions.
     */
    public final HashMap lastFocusedSceneObject_;
    /**
     * Lazy holder whose initializer receives this Scene; the work inside
     * PassthroughLazyInitializer runs no earlier than the first read.
     */
    public final LazyValue isSystemPassthroughEnabled_$delegate;
    public SceneObject depthMesh;
    /**
     * Starts at -1 in the constructor, before any count has been read from native code.
     */
    public int skeletonChangedCount;
    public int cachedBodyJointCount;
    public ByteBuffer skeletonBuffer;
    /**
     * Keyed by native scene-object handle (a boxed Long), so hitInfo.sceneObjectHandle and the
     * handle passed to onHoverStop can be looked up directly; an unknown handle yields null.
     */
    public final HashMap sceneObjects_;
    /**
     * A LinkedHashSet keeps insertion order, and adding an object that is already present leaves a
     * single entry, so an object hit several times in one frame appears once.
     */
    public final Set unresolvedInputSceneObjects_;

    /**
     * Its appPtr_ is passed as the first argument of every native call in this class.
     */
    public final SpatialInterface spatialInterface;

    static {
        LogCategory category = LogCategory.ECS;
        String execTag = SpatialLogger.EXEC_TAG;
        // execTag is read here but plays no part in building the logger.
        logger = new Logger(category, "Scene");
    }

    public final native boolean nativeIsSystemPassthroughEnabled(long appPtr);

    public final void enablePassthrough(boolean enable) {
        nativeEnablePassthrough(this.spatialInterface.appPtr_, enable);
    }

    public final void enableHolePunching(boolean enable) {
        nativeEnableHolePunching(this.spatialInterface.appPtr_, enable);
    }

    /**
     * Maps the native integer to an enum: 0 gives Horizon, 1 gives MHE, and any other value gives
     * Other.
     */
    public final GraphicsRuntimeName getRuntimeName() {
        int runtimeNameInteger = nativeGetRuntimeName(this.spatialInterface.appPtr_);
        return runtimeNameInteger != 0 ? (runtimeNameInteger != 1 ? GraphicsRuntimeName.Other : GraphicsRuntimeName.MHE) : GraphicsRuntimeName.Horizon;
    }

    public final Pose getSessionStartPose() {
        return nativeGetSessionStartPose(this.spatialInterface.appPtr_);
    }

    public final Pose getViewerPose() {
        return nativeGetViewerPose(this.spatialInterface.appPtr_);
    }

    /**
     * Places the origin relative to the viewer's current pose, not the previous origin. The
     * heading is the viewer's yaw plus degRotation, and the origin is offset metersTranslation
     * along that heading in the XZ plane. Example: with the viewer at (1, 1.6, 2) facing yaw 0,
     * degRotation 90 and metersTranslation 0.5, the heading is 90, sin is 1 and cos is about 0.
     * That gives x = 1.5 and z = 2, while y stays at the stored lastViewOriginY.
     */
    public final void updateViewOrigin(float metersTranslation, float degRotation) {
        // Only the Y component of this vector is used, which keeps the origin's height unchanged
        // while it moves horizontally.
        Vector3 lastOrigin = VectorFactory.createVector3(this.lastViewOriginX, this.lastViewOriginY, this.lastViewOriginZ);
        Pose viewerPose = getViewerPose();
        float newDegRotation = viewerPose.q.toEuler().y + degRotation;
        // The yaw sum is treated as degrees here and is also stored and sent in degrees below.
        double radians = Math.toRadians(newDegRotation);
        Vector3 position = viewerPose.t;
        float newX = position.x + (float) (Math.sin(radians) * metersTranslation);
        float newY = lastOrigin.y;
        float newZ = position.z + (float) (Math.cos(radians) * metersTranslation);
        this.lastViewOriginX = newX;
        this.lastViewOriginY = newY;
        this.lastViewOriginZ = newZ;
        this.lastViewOriginDegRotation = newDegRotation;
        nativeSetViewOrigin(this.spatialInterface.appPtr_, newX, newY, newZ, newDegRotation);
    }

    public final SceneMesh loadRenderModelMesh(String modelPath) {
        Preconditions.checkParameter(modelPath, 0);
        long meshHandle = nativeLoadRenderModelMesh(this.spatialInterface.appPtr_, modelPath);
        // A zero native handle means no mesh was loaded, and it is reported as null instead of
        // being wrapped.
        return meshHandle == 0L ? null : new SceneMesh(meshHandle);
    }

    public final void drawDebugLine(Vector3 start, Vector3 end, Color color, int durationMillis) {
        Preconditions.checkBothNotNull(start, end);
        // The same ARGB value is passed for both ends; the overload below takes separate start and
        // end colors.
        nativeDrawDebugLine(this.spatialInterface.appPtr_, start.x, start.y, start.z, end.x, end.y, end.z, color.toArgb(), color.toArgb(), durationMillis);
    }

    public final void drawDebugLine(Vector3 start, Vector3 end, Color startColor, Color endColor, int durationMillis) {
        Preconditions.checkBothNotNull(start, end);
        nativeDrawDebugLine(this.spatialInterface.appPtr_, start.x, start.y, start.z, end.x, end.y, end.z, startColor.toArgb(), endColor.toArgb(), durationMillis);
    }

    public final void setSecureLayers(boolean on) {
        nativeSetSecureLayers(this.spatialInterface.appPtr_, on);
    }

    public final void setLayerFilters(int layerId, int filterMode) {
        nativeSetLayerFilters(this.spatialInterface.appPtr_, layerId, filterMode);
    }

    public final void setLayerZIndex(int layerId, int zIndex) {
        nativeSetLayerZIndex(this.spatialInterface.appPtr_, layerId, zIndex);
    }

    public final void setLayerSecure(int layerId, boolean secure) {
        nativeSetLayerSecure(this.spatialInterface.appPtr_, layerId, secure);
    }

    public final void setLayerScale(int layerId, float scaleX, float scaleY, float scaleZ) {
        nativeSetLayerScale(this.spatialInterface.appPtr_, layerId, scaleX, scaleY, scaleZ);
    }

    public final void removeLayer(int layerId) {
        nativeRemoveLayer(this.spatialInterface.appPtr_, layerId);
    }

    public final void setReferenceSpace(ReferenceSpaceWrapper wrapper) {
        Preconditions.checkParameter(wrapper, 0);
        // Only the wrapper's integer space value reaches native code.
        nativeSetReferenceSpace(this.spatialInterface.appPtr_, wrapper.space);
    }

    /**
     * Sets an absolute origin position. The rotation sent with it is the viewer's current yaw, not
     * the previously stored lastViewOriginDegRotation.
     */
    public final void setViewOrigin(float worldX, float worldY, float worldZ) {
        this.lastViewOriginX = worldX;
        this.lastViewOriginY = worldY;
        this.lastViewOriginZ = worldZ;
        float degRotation = getViewerPose().q.toEuler().y;
        this.lastViewOriginDegRotation = degRotation;
        nativeSetViewOrigin(this.spatialInterface.appPtr_, worldX, worldY, worldZ, degRotation);
    }

    /**
     * Every native method below takes the app pointer as its first argument. Handles and ids cross
     * the boundary as plain longs and ints.
     */
    private final native void nativeEnablePassthrough(long appPtr, boolean enable);

    private final native void nativeEnableHolePunching(long appPtr, boolean enable);

    private final native void nativeEnableEnvironmentDepth(long appPtr, boolean enable);

    private final native void nativeEnableMrPlaneTracker(long appPtr, boolean enable);

    private final native void nativeEnableVirtualCamera(long appPtr, boolean enable);

    private final native Pose nativeGetViewerPose(long appPtr);

    private final native void nativeDrawDebugLine(long appPtr, float startX, float startY, float startZ, float endX, float endY, float endZ, int startColorInt, int endColorInt, int durationMs);

    private final native void nativeSetColorSpace(long appPtr, int colorSpace);

    private final native int nativeGetSkeletonChangedCount(long appPtr);

    private final native int nativeGetBodyJointCount(long appPtr);

    private final native void nativeSetBodyTrackingJointSet(long appPtr, int jointSet);

    private final native void nativeSetBodyTrackingFidelity(long appPtr, int fidelity);

    private final native boolean nativeUpdateBodyTrackingBuffersAtTime(long appPtr, ByteBuffer jointsBuffer, ByteBuffer skeletonBuffer, long predictedDisplayTimeNs);

    private final native int nativeGetRuntimeName(long appPtr);

    private final native ControllerPose nativeGetControllerPoseAtTime(long appPtr, boolean isLeftHand, long predictedDisplayTimeNs);

    private final native void nativeSetReferenceSpace(long appPtr, int space);

    private final native Pose nativeGetSessionStartPose(long appPtr);

    private final native void nativeResetSessionStartPose(long appPtr);

    private final native void nativeTickMRScene(long appPtr);

    private final native boolean nativeProcessQueries(long appPtr, long dataModelHandle);

    private final native void nativeQueryAllAnchors(long appPtr);

    private final native void nativeQueryAllObjectAnchors(long appPtr);

    private final native void nativeQueryAllPlaneAnchors(long appPtr);

    private final native boolean nativeIsQueryAllAnchorsComplete(long appPtr);

    private final native int nativeGetNumberOfAnchors(long appPtr);

    private final native String nativeGetAnchorUUID(long appPtr, int index);

    private final native Bound3D nativeGetAnchorBound3D(long appPtr, int index);

    private final native Bound2D nativeGetAnchorBound2D(long appPtr, int index);

    private final native String nativeGetAnchorSemanticLabels(long appPtr, int index);

    private final native Pose nativeGetAnchorPose(long appPtr, int index);

    private final native HitInfo nativeLineSegmentIntersect(long appPtr, long dataModelHandle, float startX, float startY, float startZ, float endX, float endY, float endZ);

    private final native HitInfo nativeRayArcIntersect(long appPtr, long dataModelHandle, float originX, float originY, float originZ, float controlX, float controlY, float controlZ, float targetX, float targetY, float targetZ, int segmentCount, int color);

    private final native int nativeCreateUserAnchor(long appPtr, float posX, float posY, float posZ, float rotX, float rotY, float rotZ, float rotW);

    private final native void nativeDeleteUserAnchor(long appPtr, int anchorId);

    private final native long nativeGetOpenXrInstanceHandle(long appPtr);

    private final native long nativeGetOpenXrSessionHandle(long appPtr);

    private final native long nativeGetOpenXrGetInstanceProcAddrHandle(long appPtr);

    private final native int nativeCreateEquirectLayer(long appPtr, long swapchainHandle, float widthDegrees, float heightDegrees, float horizontalOffsetDegrees, float verticalOffsetDegrees, float minClipDistance, float maxClipDistance, int stereoMode, long entityId);

    private final native int nativeCreateCylinderLayer(long appPtr, long swapchainHandle, float widthDegrees, float heightMeters, float horizontalOffsetDegrees, float verticalOffsetMeters, float radiusMeters, int stereoMode, long entityId);

    private final native int nativeCreateQuadLayer(long appPtr, long swapchainHandle, float widthMeters, float heightMeters, float offsetX, float offsetY, int stereoMode, long entityId);

    private final native void nativeUpdateEquirectLayer(long appPtr, int layerId, float widthDegrees, float heightDegrees, float horizontalOffsetDegrees, float verticalOffsetDegrees, float minHeight, float maxHeight, int stereoMode);

    private final native void nativeUpdateCylinderLayer(long appPtr, int layerId, float widthDegrees, float heightMeters, float horizontalOffsetDegrees, float verticalOffsetMeters, float radiusMeters, int stereoMode);

    private final native void nativeUpdateQuadLayer(long appPtr, int layerId, float widthMeters, float heightMeters, float offsetX, float offsetY, int stereoMode);

    /**
     * Overloads the int-index nativeGetAnchorPose. The Java argument type selects the overload: an
     * int index picks the earlier one and a long data-model handle picks this one.
     * nativeGetAnchorSemanticLabels follows the same pattern.
     */
    private final native Pose nativeGetAnchorPose(long appPtr, long dataModelHandle);

    private final native Vector2[] nativeGetAnchorBoundary2D(long appPtr, long dataModelHandle);

    private final native Bound2D nativeGetAnchorBoundingBox2D(long appPtr, long dataModelHandle);

    private final native Bound3D nativeGetAnchorBoundingBox3D(long appPtr, long dataModelHandle);

    private final native CompletableFuture nativeDiscoverSpaces(long appPtr, Anchor.FetchOptions fetchOptions);

    private final native String nativeGetAnchorSemanticLabels(long appPtr, long dataModelHandle);

    private final native Anchor.RoomLayout nativeGetSpaceRoomLayout(long appPtr, long dataModelHandle);

    private final native Anchor.SpaceTriangleMesh nativeGetSpaceTriangleMesh(long appPtr, long dataModelHandle);

    private final native UUID[] nativeGetSpaceContainer(long appPtr, long dataModelHandle);

    private final native CompletableFuture nativeRequestSceneCapture(long appPtr);

    private final native CompletableFuture nativeSetSpaceComponentStatus(long appPtr, long dataModelHandle, Anchor.SpaceComponentType componentType, boolean enable, long timeoutNanos);

    private final native void nativeSetPassthroughLut(long appPtr, int[] lutColors);

    private final native void nativeSetLayerAlphaBlend(long appPtr, int layerId, int srcRgb, int dstRgb, int srcAlpha, int dstAlpha);

    private final native void nativeSetLayerClip(long appPtr, int layerId, float left, float top, float right, float bottom, float borderLeft, float borderTop, float borderRight, float borderBottom);

    private final native void nativeSetLayerColorScaleBias(long appPtr, int layerId, float rScale, float gScale, float bScale, float aScale, float rBlend, float gBlend, float bBlend, float aBlend);

    private final native void nativePlaySceneAudio(long appPtr, String groupName, long soundId, float gain, boolean stopPrevious);

    private final native void nativePlaySpatialSceneAudio(long appPtr, String groupName, long soundId, float gain, long entityHandle, boolean stopPrevious);

    /**
     * Overload of the entity-handle variant above; this one places the sound at fixed coordinates.
     */
    private final native void nativePlaySpatialSceneAudio(long appPtr, String groupName, long soundId, float gain, float x, float y, float z, boolean stopPrevious);

    private final native void nativePlayBackgroundSceneAudio(long appPtr, long soundId, float gain, boolean stopPrevious);

    private final native void nativeStopBackgroundSound(long appPtr);

    private final native void nativeSetAudioEnabled(long appPtr, boolean enabled);

    private final native void nativeSetAudioFocused(long appPtr, boolean focused);

    private final native boolean nativeSetPreferredDisplayRate(long appPtr, float rate);

    private final native void nativeReloadShaders(long appPtr, String rootPath, String[] shaderNames, String[] shaderFiles);

    private final native void nativeSetViewOrigin(long appPtr, float worldX, float worldY, float worldZ, float degRotation);

    private final native void nativeSetVirtualCameraPose(long appPtr, float posX, float posY, float posZ, float rotX, float rotY, float rotZ, float rotW);

    private final native void nativeSetSkipRender(long appPtr, boolean skip);

    private final native void nativeSetSecureLayers(long appPtr, boolean secure);

    private final native void nativeUpdateIBLEnvironment(long appPtr, String path);

    private final native void nativeSetLightingEnvironment(long appPtr, float ambientColorR, float ambientColorG, float ambientColorB, float directionX, float directionY, float directionZ, float directColorR, float directColorG, float directColorB, float directIntensity);

    private final native void nativeSetBackfillColor(long appPtr, float r, float g, float b, float a);

    private final native void nativeSetGlobalTransformScale(long appPtr, float x, float y, float z);

    private final native void nativeSetLayerZIndex(long appPtr, int layerId, int zIndex);

    private final native void nativeSetLayerSecure(long appPtr, int layerId, boolean secure);

    private final native void nativeSetLayerScale(long appPtr, int layerId, float scaleX, float scaleY, float scaleZ);

    private final native void nativeSetLayerFilters(long appPtr, int layerId, int filterMode);

    private final native void nativeRemoveLayer(long appPtr, int layerId);

    private final native void nativeSetDepthParams(long appPtr, float depthResolution, float depthRange);

    private final native long nativeLoadRenderModelMesh(long appPtr, String modelPath);

    private final native Pair nativeGetEyeOffsets(long appPtr);

    /**
     * All maps start empty. The constructor sets depth mode OFF, display rate 90 and
     * skeletonChangedCount -1, and defers the passthrough query to the lazy delegate.
     */
    public Scene(SpatialInterface spatialInterface_) {
        Preconditions.checkParameter(spatialInterface_, 0);
        this.spatialInterface = spatialInterface_;
        this.lastClicked_ = ObjectFactory.createHashMap();
        this.lastFocusedSceneObject_ = ObjectFactory.createHashMap();
        this.sceneObjects_ = ObjectFactory.createHashMap();
        this.unresolvedInputSceneObjects_ = new LinkedHashSet();
        this.currentDepthMode = EnvironmentDepthMode.OFF;
        this.displayRate = 90.0f;
        this.isSystemPassthroughEnabled_$delegate = LazyFactory.lazy(new PassthroughLazyInitializer(this));
        this.skeletonChangedCount = -1;
    }

    /**
     * Non-positional playback. The group name is null and stopPrevious is false, as in the other
     * two overloads. The asset's handle is what native code receives.
     */
    public final void playSound(SceneAudioAsset sceneAudioAsset, float gain) {
        Preconditions.checkParameter(sceneAudioAsset, 0);
        nativePlaySceneAudio(this.spatialInterface.appPtr_, null, sceneAudioAsset.handle, gain, false);
    }

    /**
     * Positions the sound by passing entity.id as the entity handle.
     */
    public final void playSound(SceneAudioAsset asset, Entity entity, float gain) {
        Preconditions.checkParameter(asset, 0);
        nativePlaySpatialSceneAudio(this.spatialInterface.appPtr_, null, asset.handle, gain, entity.id, false);
    }

    /**
     * Positions the sound at fixed world coordinates instead of following an entity.
     */
    public final void playSound(SceneAudioAsset sceneAudioAsset, Vector3 position, float gain) {
        Preconditions.checkBothNotNull(sceneAudioAsset, position);
        nativePlaySpatialSceneAudio(this.spatialInterface.appPtr_, null, sceneAudioAsset.handle, gain, position.x, position.y, position.z, false);
    }

    /**
     * Sends the arc's origin, control and target points, with resolution as the segment count and
     * the color as ARGB. It returns null before any native call when SpatialDefaults supplies no
     * DataModel.
     */
    public final HitInfo rayArcIntersect(Vector3 origin, Vector3 control, Vector3 target, int resolution, Color color) {
        Preconditions.checkNotNull3(origin, control, target);
        Preconditions.checkParameter(color, 4);
        DataModel dataModel = (DataModel) SpatialDefaults.getDataModel.invoke();
        if (dataModel == null) {
            return null;
        }
        long appPtr = this.spatialInterface.appPtr_;
        long dataModelHandle = dataModel.dataModel_;
        float originX = origin.x;
        float originY = origin.y;
        float originZ = origin.z;
        float controlX = control.x;
        float controlY = control.y;
        float controlZ = control.z;
        float targetX = target.x;
        return nativeRayArcIntersect(appPtr, dataModelHandle, originX, originY, originZ, controlX, controlY, controlZ, targetX, target.y, target.z, resolution, color.toArgb());
    }

    /**
     * Tests the segment from start to end against the current DataModel; with no DataModel it
     * returns null without calling native code.
     */
    public final HitInfo lineSegmentIntersect(Vector3 start, Vector3 end) {
        Preconditions.checkNotNull2(start, end);
        DataModel dataModel = (DataModel) SpatialDefaults.getDataModel.invoke();
        if (dataModel == null) {
            return null;
        }
        return nativeLineSegmentIntersect(this.spatialInterface.appPtr_, dataModel.dataModel_, start.x, start.y, start.z, end.x, end.y, end.z);
    }

    /**
     * The three create*Layer methods return the native layer id that setLayerFilters,
     * setLayerZIndex, setLayerSecure, setLayerScale and removeLayer take later. StereoMode is sent
     * as its ordinal, so reordering its constants changes the value native code receives.
     */
    public final int createEquirectLayer(SceneSwapchain sceneSwapchain, float widthDegrees, float heightDegrees, float horizontalOffsetDegrees, float verticalOffsetDegrees, float minClipDistance, float maxClipDistance, StereoMode stereoMode, SceneObject sceneObject) {
        long appPtr = this.spatialInterface.appPtr_;
        return nativeCreateEquirectLayer(appPtr, sceneSwapchain.handle, widthDegrees, heightDegrees, horizontalOffsetDegrees, verticalOffsetDegrees, minClipDistance, maxClipDistance, stereoMode.ordinal(), sceneObject.handle);
    }

    public final int createCylinderLayer(SceneSwapchain sceneSwapchain, float widthDegrees, float heightMeters, float horizontalOffsetDegrees, float verticalOffsetMeters, float radiusMeters, StereoMode stereoMode, SceneObject sceneObject) {
        long appPtr = this.spatialInterface.appPtr_;
        return nativeCreateCylinderLayer(appPtr, sceneSwapchain.handle, widthDegrees, heightMeters, horizontalOffsetDegrees, verticalOffsetMeters, radiusMeters, stereoMode.ordinal(), sceneObject.handle);
    }

    public final int createQuadLayer(SceneSwapchain sceneSwapchain, float widthMeters, float heightMeters, float offsetX, float offsetY, StereoMode stereoMode, SceneObject sceneObject) {
        long appPtr = this.spatialInterface.appPtr_;
        return nativeCreateQuadLayer(appPtr, sceneSwapchain.handle, widthMeters, heightMeters, offsetX, offsetY, stereoMode.ordinal(), sceneObject.handle);
    }

    /**
     * An unregistered handle is ignored. Otherwise every input listener of the object gets
     * onHoverExit. The object is not added to unresolvedInputSceneObjects_ here, unlike in the
     * input paths.
     */
    public final void onHoverStop(long sceneObjectHandle, Entity entity) {
        SceneObject sceneObject = (SceneObject) this.sceneObjects_.get(sceneObjectHandle);
        if (sceneObject != null) {
            Iterator iterator = StringUtils.entryIterator(sceneObject.inputListeners);
            while (iterator.hasNext()) {
                ((InputListener) StringUtils.nextEntry(iterator).getValue()).onHoverExit();
            }
        }
    }

    /**
     * Forwards the focus flag unchanged to native audio.
     */
    public final void setAudioFocused$xplat_aether_libs_aether_CoreAndRuntime(boolean focused) {
        nativeSetAudioFocused(this.spatialInterface.appPtr_, focused);
    }

    /**
     * Routes one controller event to a SceneObject. Drag events (click held, none changed) go to
     * the last focused object, and the method returns that object's onInput result. Other events
     * update focus and deliver the input to the hit object. The method returns that object's
     * result, or false when no object received the input.
     */
    public final boolean onInput(HitInfo hitInfo, Entity entity, int changedButtons, int buttonState) {
        Preconditions.checkNotNull2(hitInfo, entity);
        // changedClicks holds the click bits that changed in this frame. heldClicks holds those
        // held now.
        int changedClicks = ControllerButtons.AllButtonClickMask & changedButtons;
        // Example with one click bit: on the press frame that bit is both changed and held, so the
        // timestamp is refreshed and the normal path runs. While held with no change, the event is
        // a drag. On release the bit is changed but not held, so the normal path runs again.
        int heldClicks = ControllerButtons.AllButtonClickMask & buttonState;

        // The timestamp is written the first time an entity is seen, and again whenever click
        // bits both changed and are held, meaning a press began.
        if (!this.lastClicked_.containsKey(entity) || (changedClicks != 0 && heldClicks != 0)) {
            this.lastClicked_.put(entity, SystemClock.uptimeMillis());
        }

        // Null when the hit handle belongs to no registered object.
        SceneObject newFocused = (SceneObject) this.sceneObjects_.get(hitInfo.sceneObjectHandle);
        SceneObject prevFocused = (SceneObject) this.lastFocusedSceneObject_.get(entity);

        Boolean result = null;
        boolean send = false;

        // Click bits held with none changed this frame is a drag. In this branch the focus map is
        // left as it was.
        if (changedClicks == 0 && heldClicks != 0) {
            // A drag goes to the previously focused sceneObject while it is still in the scene
            SceneObject lastFocused = (SceneObject) this.lastFocusedSceneObject_.get(entity);
            // If the entity has no stored focus, the lookup key is null and HashMap returns null,
            // so a drag that started without focus reaches no object and the method returns false.
            if (this.sceneObjects_.get(lastFocused != null ? Long.valueOf(lastFocused.handle) : null) != null && prevFocused != null) {
                send = prevFocused.onInput(hitInfo, entity, changedButtons, buttonState, Preconditions.clickDownTime(this, entity));
                // Only the drag path reports through send. The other paths report through
                // result.
                this.unresolvedInputSceneObjects_.add(prevFocused);
            }
        } else {
            // Taken when the hit object is known and either nothing was focused before or the same
            // object is hit again. The else branch handles a real change of focus, including a
            // change to nothing.
            if (newFocused != null && (prevFocused == null || newFocused.equals(prevFocused))) {
                // No focus change, forward the input to the hit sceneObject
                result = newFocused.onInput(hitInfo, entity, changedButtons, buttonState, Preconditions.clickDownTime(this, entity));
                this.unresolvedInputSceneObjects_.add(newFocused);
            } else if (prevFocused != null) {
                // Focus moved away, notify the previous sceneObject's listeners
                Iterator iterator = StringUtils.entryIterator(prevFocused.inputListeners);
                while (iterator.hasNext()) {
                    ((InputListener) StringUtils.nextEntry(iterator).getValue()).onEntityChanged(entity, prevFocused);
                }

                this.unresolvedInputSceneObjects_.add(prevFocused);

                // Pass the input on to the newly focused sceneObject
                if (newFocused != null) {
                    result = newFocused.onInput(hitInfo, entity, changedButtons, buttonState, Preconditions.clickDownTime(this, entity));
                    this.unresolvedInputSceneObjects_.add(newFocused);
                }
            }

            // Stored even when newFocused is null, so the entity keeps an entry.
            // onNoIntersectionInput depends on this: it checks containsKey and then tests the
            // value for null.
            this.lastFocusedSceneObject_.put(entity, newFocused);
            if (result != null) {
                return result;
            }
        }

        // Reached by the drag path, and by the other paths when no object's onInput ran, in which
        // case send is still false.
        return send;
    }

    /**
     * Called when the entity's ray hit nothing. On a frame with no click bit held, the last
     * focused object's listeners are told the entity left, and the focus entry is dropped.
     */
    public final void onNoIntersectionInput(Entity entity, int changedButtons, int buttonState) {
        int heldClicks = buttonState & ControllerButtons.AllButtonClickMask;
        // Acts only when no click bit is held, so a held press keeps its focus while the ray is
        // off every object.
        if (heldClicks == 0 && this.lastFocusedSceneObject_.containsKey(entity)) {
            SceneObject sceneObject = (SceneObject) this.lastFocusedSceneObject_.get(entity);
            if (sceneObject != null) {
                this.unresolvedInputSceneObjects_.add(sceneObject);
                Iterator iterator = StringUtils.entryIterator(sceneObject.inputListeners);
                while (iterator.hasNext()) {
                    ((InputListener) StringUtils.nextEntry(iterator).getValue()).onEntityChanged(entity, sceneObject);
                }
            }
            // Removes the entry even when its value was null, so a later onInput sees the entity
            // as having no previous focus.
            this.lastFocusedSceneObject_.remove(entity);
        }
    }
}
