/*
 * The nested shadows share the static maps and one handle counter, so objects, meshes, materials,
 * textures, swapchains, image readers and audio assets never share a handle, while layers are
 * numbered separately from 1. Init pauses Robolectric's Choreographer so that frames come one
 * interval apart as the clock advances, and it posts onVRReady for a VrActivity. Each transform
 * tick reads entity data through ShadowDataModel.value, and each controller tick writes components
 * onto the tracked entities. Hit tests compute the world bound of every visible object and test
 * each segment of a line or sampled arc against those bounds with a slab test. aimController and
 * the trigger calls queue pointer events, which A07 returns once and then clears.
 */
package com.meta.spatial.runtime;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import app.scene.CoreHelpers;

import com.meta.spatial.core.Bound3D;
import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Entity$Companion;
import com.meta.spatial.core.Pose;
import com.meta.spatial.core.Quaternion;
import com.meta.spatial.core.ShadowDataModel;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.toolkit.AvatarAttachment;
import com.meta.spatial.toolkit.Controller;
import com.meta.spatial.toolkit.ControllerType;
import com.meta.spatial.toolkit.Scale;
import com.meta.spatial.toolkit.Transform;
import com.meta.spatial.toolkit.TransformParent;

import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Stand-in for the spatial engine's renderer and session (the native library MetaSpatialSDK), which
 * can't be had. Its nested Robolectric shadows (listed in robolectric.properties) answer the natives
 * of SpatialInterface, Scene, SceneObject, SceneMesh, SceneMaterial, SceneTexture, SceneSwapchain,
 * PanelSurface, TriangleMesh and SceneAudioAsset. Every created object gets a unique non-zero
 * handle and keeps what is set on it, readable through the static accessors below; destroy forgets
 * a handle and is a no-op for an unknown one. Nothing is drawn. Geometry is kept simple: each
 * mesh has an axis-aligned bound from its shape parameters, and an object's bound in the world is
 * that bound scaled and moved by the object's scale and position (rotation is not applied); the
 * transform pass puts each object made for an entity at that entity's world pose and scale. Hit
 * tests run against the visible objects' world bounds. The viewer stands 1.6 m above the origin,
 * facing -z, unless set with setViewerPose. Its last part stands in for the interaction SDK's
 * pointer events (IsdkSystemNativeApi) and the tracked head and controllers.
 */
public final class SpatialEngineStandIn {

    /** The time between two frames: the scene's 90 Hz display rate, in whole milliseconds. */
    public static final long FRAME_INTERVAL_MS = 11;

    /** A scene object as the engine holds it. */
    public static final class ObjectRecord {
        public long meshHandle;
        public final long entityId;
        public String debugName;
        public boolean visible = true;
        public boolean frustumCulled = true;
        public Vector3 position = new Vector3(0.0f);
        public Vector3 scale = new Vector3(1.0f);
        public Quaternion rotation = new Quaternion();

        ObjectRecord(long meshHandle, long entityId, String debugName) {
            this.meshHandle = meshHandle;
            this.entityId = entityId;
            this.debugName = debugName;
        }
    }

    /** A mesh: what built it (box, sphere, quad, ...), its parameters, materials and bound, and the thread it was built on. */
    public static final class MeshRecord {
        public final String kind;
        public final String thread = Thread.currentThread().getName();
        public final float[] params;
        public final long[] materials;
        public final String path;
        public Bound3D bounds;

        MeshRecord(String kind, float[] params, long[] materials, String path, Bound3D bounds) {
            this.kind = kind;
            this.params = params;
            this.materials = materials;
            this.path = path;
            this.bounds = bounds;
        }
    }

    /** A material and everything set on it. */
    public static final class MaterialRecord {
        public final long albedoTexture;
        public final int alphaMode;
        public final String shader;
        public Integer albedoColor;
        public float[] repeat;
        public float roughness;
        public float metallic;
        public float unlit;
        public Integer sidedness;
        public Integer sortOrder;
        public Integer blendMode;
        public Integer depthWrite;
        public float[] stereoParams;
        /** Attribute name to its float[4] value or texture handle. */
        public final Map<String, Object> attributes = new LinkedHashMap<>();

        MaterialRecord(long albedoTexture, int alphaMode, String shader) {
            this.albedoTexture = albedoTexture;
            this.alphaMode = alphaMode;
            this.shader = shader;
        }
    }

    /** A texture: size, mip count, and its colour for a one-colour texture. */
    public static final class TextureRecord {
        public final int width;
        public final int height;
        public final int mipLevels;
        public Integer argb;
        public int uploads;

        TextureRecord(int width, int height, int mipLevels) {
            this.width = width;
            this.height = height;
            this.mipLevels = mipLevels;
        }
    }

    /** A compositor layer. */
    public static final class LayerRecord {
        public final String kind;
        public final long swapchain;
        public float[] params;
        public final int stereoMode;
        public final long objectHandle;
        public int zIndex;
        public boolean secure;
        public int filters;
        public Vector3 scale = new Vector3(1.0f);

        LayerRecord(String kind, long swapchain, float[] params, int stereoMode, long objectHandle) {
            this.kind = kind;
            this.swapchain = swapchain;
            this.params = params;
            this.stereoMode = stereoMode;
            this.objectHandle = objectHandle;
        }
    }

    /** One sound played: the asset, its gain, and the entity or position it plays at, if any. */
    public static final class SoundRecord {
        public final long assetHandle;
        public final float gain;
        public final long entityId;
        public final Vector3 position;

        SoundRecord(long assetHandle, float gain, long entityId, Vector3 position) {
            this.assetHandle = assetHandle;
            this.gain = gain;
            this.entityId = entityId;
            this.position = position;
        }
    }

    /** How long a ray arc is followed, in seconds of flight. */
    private static final float ARC_SECONDS = 2.0f;

    private static long nextHandle = 1;
    private static int nextLayer = 1;
    private static long appPtr;
    private static Pose viewerPose = defaultViewerPose();
    private static float[] viewOrigin;
    private static final Map<Long, ObjectRecord> objects = new LinkedHashMap<>();
    private static final Map<Long, MeshRecord> meshes = new HashMap<>();
    private static final Map<Long, MaterialRecord> materials = new HashMap<>();
    private static final Map<Long, TextureRecord> textures = new HashMap<>();
    private static final Map<Long, Surface> surfaces = new HashMap<>();
    private static final Map<Long, String> audioAssets = new HashMap<>();
    private static final Map<Integer, LayerRecord> layers = new LinkedHashMap<>();
    private static final List<SoundRecord> sounds = new ArrayList<>();

    private SpatialEngineStandIn() {
    }

    private static Pose defaultViewerPose() {
        return new Pose(new Vector3(0.0f, 1.6f, 0.0f), new Quaternion());
    }

    private static long newHandle() {
        return nextHandle++;
    }

    /** Forgets every object; handles keep counting, so a late release never meets a new object. */
    public static void reset() {
        appPtr = 0;
        viewerPose = defaultViewerPose();
        viewOrigin = null;
        objects.clear();
        meshes.clear();
        materials.clear();
        textures.clear();
        surfaces.clear();
        audioAssets.clear();
        layers.clear();
        sounds.clear();
        Controllers.reset();
        resetPointers();
    }

    public static long appPtr() {
        return appPtr;
    }

    public static void setViewerPose(Pose pose) {
        viewerPose = pose;
    }

    /** The last view origin set: x, y, z and yaw in degrees; null before any. */
    public static float[] viewOrigin() {
        return viewOrigin;
    }

    /** The live scene object with this handle, or null once destroyed. */
    public static ObjectRecord object(long handle) {
        return objects.get(handle);
    }

    /** The handles of the live scene objects, in creation order. */
    public static List<Long> objectHandles() {
        return new ArrayList<>(objects.keySet());
    }

    public static MeshRecord mesh(long handle) {
        return meshes.get(handle);
    }

    public static MaterialRecord material(long handle) {
        return materials.get(handle);
    }

    public static TextureRecord texture(long handle) {
        return textures.get(handle);
    }

    public static LayerRecord layer(int layerId) {
        return layers.get(layerId);
    }

    public static String audioAsset(long handle) {
        return audioAssets.get(handle);
    }

    public static List<SoundRecord> sounds() {
        return new ArrayList<>(sounds);
    }

    private static long addMesh(String kind, float[] params, long[] materialHandles, String path, Bound3D bounds) {
        long handle = newHandle();
        meshes.put(handle, new MeshRecord(kind, params, materialHandles, path, bounds));
        return handle;
    }

    private static Bound3D cube(float half) {
        return new Bound3D(new Vector3(-half), new Vector3(half));
    }

    private static Bound3D span(float ax, float ay, float az, float bx, float by, float bz) {
        return new Bound3D(new Vector3(Math.min(ax, bx), Math.min(ay, by), Math.min(az, bz)),
                new Vector3(Math.max(ax, bx), Math.max(ay, by), Math.max(az, bz)));
    }

    private static Bound3D pointsBound(float[] xyz) {
        if (xyz == null || xyz.length < 3) {
            return new Bound3D(new Vector3(0.0f), new Vector3(0.0f));
        }
        Bound3D bound = span(xyz[0], xyz[1], xyz[2], xyz[0], xyz[1], xyz[2]);
        for (int i = 3; i + 2 < xyz.length; i += 3) {
            bound = span(Math.min(bound.getMin().x, xyz[i]), Math.min(bound.getMin().y, xyz[i + 1]), Math.min(bound.getMin().z, xyz[i + 2]),
                    Math.max(bound.getMax().x, xyz[i]), Math.max(bound.getMax().y, xyz[i + 1]), Math.max(bound.getMax().z, xyz[i + 2]));
        }
        return bound;
    }

    private static void forget(Map<Long, ?> map, long handle) {
        map.remove(handle);
    }

    private static Surface surfaceFor(long handle) {
        return surfaces.computeIfAbsent(handle, h -> new Surface(new SurfaceTexture(0)));
    }

    // Hit tests.

    /** The nearest hit along the polyline through points (x, y, z triples), or null. */
    static HitInfo intersect(float[] points) {
        // Each visible object's world bound, once for all the segments, in creation order.
        Map<Long, Bound3D> bounds = new LinkedHashMap<>();
        for (Map.Entry<Long, ObjectRecord> entry : objects.entrySet()) {
            ObjectRecord object = entry.getValue();
            MeshRecord mesh = meshes.get(object.meshHandle);
            if (object.visible && mesh != null) {
                bounds.put(entry.getKey(), worldBound(object, mesh.bounds));
            }
        }
        float travelled = 0.0f;
        for (int i = 0; i + 5 < points.length; i += 3) {
            float ax = points[i], ay = points[i + 1], az = points[i + 2];
            float dx = points[i + 3] - ax, dy = points[i + 4] - ay, dz = points[i + 5] - az;
            float length = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            HitInfo best = null;
            for (Map.Entry<Long, Bound3D> entry : bounds.entrySet()) {
                HitInfo hit = segmentHit(entry.getKey(), objects.get(entry.getKey()), entry.getValue(), ax, ay, az, dx, dy, dz, length, travelled);
                if (hit != null && (best == null || hit.distance < best.distance)) {
                    best = hit;
                }
            }
            // Hits on a later segment are farther along the path than any on this one.
            if (best != null) {
                return best;
            }
            travelled += length;
        }
        return null;
    }

    private static Bound3D worldBound(ObjectRecord object, Bound3D local) {
        Vector3 p = object.position;
        Vector3 s = object.scale;
        return span(p.x + s.x * local.getMin().x, p.y + s.y * local.getMin().y, p.z + s.z * local.getMin().z,
                p.x + s.x * local.getMax().x, p.y + s.y * local.getMax().y, p.z + s.z * local.getMax().z);
    }

    private static HitInfo segmentHit(long handle, ObjectRecord object, Bound3D box, float ax, float ay, float az,
            float dx, float dy, float dz, float length, float travelled) {
        float[] a = {ax, ay, az};
        float[] d = {dx, dy, dz};
        float[] min = {box.getMin().x, box.getMin().y, box.getMin().z};
        float[] max = {box.getMax().x, box.getMax().y, box.getMax().z};
        float enter = Float.NEGATIVE_INFINITY;
        float exit = Float.POSITIVE_INFINITY;
        int enterAxis = -1;
        int exitAxis = -1;
        for (int k = 0; k < 3; k++) {
            if (d[k] == 0.0f) {
                if (a[k] < min[k] || a[k] > max[k]) {
                    return null;
                }
                continue;
            }
            float t1 = (min[k] - a[k]) / d[k];
            float t2 = (max[k] - a[k]) / d[k];
            float near = Math.min(t1, t2);
            float far = Math.max(t1, t2);
            if (near > enter) {
                enter = near;
                enterAxis = k;
            }
            if (far < exit) {
                exit = far;
                exitAxis = k;
            }
        }
        if (enter > exit) {
            return null;
        }
        float t;
        int axis;
        if (enter >= 0.0f && enter <= 1.0f) {
            t = enter;
            axis = enterAxis;
        } else if (enter < 0.0f && exit >= 0.0f && exit <= 1.0f) {
            // Starting inside the bound (a skybox, a dome): the hit is where the segment leaves it.
            t = exit;
            axis = exitAxis;
        } else {
            return null;
        }
        if (axis < 0) {
            return null;
        }
        Vector3 point = new Vector3(ax + dx * t, ay + dy * t, az + dz * t);
        // The surface hit faces back along the segment.
        float[] n = {0.0f, 0.0f, 0.0f};
        n[axis] = -Math.signum(d[axis]);
        float[] pt = {point.x, point.y, point.z};
        int uAxis = axis == 0 ? 2 : 0;
        int vAxis = axis == 1 ? 2 : 1;
        float u = fraction(pt[uAxis], min[uAxis], max[uAxis]);
        float v = 1.0f - fraction(pt[vAxis], min[vAxis], max[vAxis]);
        Entity entity = object.entityId != 0L ? new Entity(object.entityId) : null;
        return new HitInfo(entity, handle, 0, 0, travelled + t * length, point, new Vector3(n[0], n[1], n[2]), new Vector2(u, v));
    }

    private static float fraction(float value, float min, float max) {
        return max > min ? (value - min) / (max - min) : 0.5f;
    }

    // Shadows.

    @Implements(className = "com.meta.spatial.core.SpatialInterface", isInAndroidSdk = false)
    public static class SpatialInterfaceShadow {
        @Implementation
        protected long nativeInit(Context ctx, long dataModel, boolean debug, float scale, String[] args) {
            appPtr = newHandle();
            // The engine paces the frames: Choreographer frames come one display interval (90 Hz)
            // apart as the clock advances, not back to back.
            ShadowChoreographer.setPaused(true);
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME_INTERVAL_MS));
            // The session becomes ready once the activity is up: the engine then calls onVRReady
            // on the main thread, after init has returned.
            if (ctx instanceof VrActivity) {
                VrActivity activity = (VrActivity) ctx;
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!activity.isDestroyed) {
                        activity.onVRReady();
                    }
                });
            }
            return appPtr;
        }

        @Implementation
        protected boolean nativeSetPerformanceLevel(long app, int processor, int level) {
            return true;
        }

        @Implementation
        protected void nativeDestroy(long app) {
            if (app == appPtr) {
                appPtr = 0;
            }
        }

        @Implementation
        protected void nativeTickControllers(long app, long dataModel) {
            Controllers.tick();
        }

        /**
         * The transform pass: each scene object made for an entity with a Transform stands at the
         * entity's world pose (its Transform, through its TransformParent chain) and, with applyScale
         * (TransformSystem's), takes its Scale.
         */
        @Implementation
        protected void nativeTickTransformSystem(long app, long dataModel, boolean applyScale) {
            for (ObjectRecord object : objects.values()) {
                Pose pose = object.entityId != 0L ? worldPose(dataModel, object.entityId) : null;
                if (pose != null) {
                    object.position = pose.t;
                    object.rotation = pose.q;
                    float[] scale = applyScale ? (float[]) ShadowDataModel.value(dataModel, object.entityId, Scale.scaleId) : null;
                    if (scale != null) {
                        object.scale = new Vector3(scale[0], scale[1], scale[2]);
                    }
                }
            }
        }

        private static Pose worldPose(long dataModel, long entityId) {
            float[] local = (float[]) ShadowDataModel.value(dataModel, entityId, Transform.transformId);
            if (local == null) {
                return null;
            }
            Pose pose = new Pose(new Vector3(local[0], local[1], local[2]), new Quaternion(local[3], local[4], local[5], local[6]));
            Long parent = (Long) ShadowDataModel.value(dataModel, entityId, TransformParent.entityId);
            Pose parentPose = parent != null && parent != 0L ? worldPose(dataModel, parent) : null;
            return parentPose != null ? CoreHelpers.multiply(parentPose, pose) : pose;
        }
    }

    @Implements(className = "com.meta.spatial.runtime.Scene", isInAndroidSdk = false)
    public static class SceneShadow {
        @Implementation
        protected Pose nativeGetViewerPose(long app) {
            return Controllers.copy(viewerPose);
        }

        @Implementation
        protected Pose nativeGetSessionStartPose(long app) {
            return defaultViewerPose();
        }

        @Implementation
        protected void nativeSetViewOrigin(long app, float x, float y, float z, float degRotation) {
            viewOrigin = new float[]{x, y, z, degRotation};
        }

        @Implementation
        protected long nativeLoadRenderModelMesh(long app, String modelPath) {
            return addMesh("rendermodel", new float[0], new long[0], modelPath, cube(0.05f));
        }

        @Implementation
        protected HitInfo nativeLineSegmentIntersect(long app, long dataModel, float startX, float startY, float startZ,
                float endX, float endY, float endZ) {
            return intersect(new float[]{startX, startY, startZ, endX, endY, endZ});
        }

        /** The arc is a throw: from origin with velocity control under acceleration target. */
        @Implementation
        protected HitInfo nativeRayArcIntersect(long app, long dataModel, float originX, float originY, float originZ,
                float controlX, float controlY, float controlZ, float targetX, float targetY, float targetZ,
                int segmentCount, int color) {
            int segments = Math.max(1, segmentCount);
            float[] points = new float[(segments + 1) * 3];
            for (int k = 0; k <= segments; k++) {
                float t = ARC_SECONDS * k / segments;
                points[k * 3] = originX + controlX * t + 0.5f * targetX * t * t;
                points[k * 3 + 1] = originY + controlY * t + 0.5f * targetY * t * t;
                points[k * 3 + 2] = originZ + controlZ * t + 0.5f * targetZ * t * t;
            }
            return intersect(points);
        }

        private static int addLayer(LayerRecord layer) {
            int id = nextLayer++;
            layers.put(id, layer);
            return id;
        }

        @Implementation
        protected int nativeCreateQuadLayer(long app, long swapchain, float width, float height, float offsetX, float offsetY,
                int stereoMode, long objectHandle) {
            return addLayer(new LayerRecord("quad", swapchain, new float[]{width, height, offsetX, offsetY}, stereoMode, objectHandle));
        }

        @Implementation
        protected int nativeCreateCylinderLayer(long app, long swapchain, float widthDegrees, float heightMeters,
                float horizontalOffsetDegrees, float verticalOffsetMeters, float radiusMeters, int stereoMode, long objectHandle) {
            return addLayer(new LayerRecord("cylinder", swapchain,
                    new float[]{widthDegrees, heightMeters, horizontalOffsetDegrees, verticalOffsetMeters, radiusMeters}, stereoMode, objectHandle));
        }

        @Implementation
        protected int nativeCreateEquirectLayer(long app, long swapchain, float widthDegrees, float heightDegrees,
                float horizontalOffsetDegrees, float verticalOffsetDegrees, float minClip, float maxClip, int stereoMode, long objectHandle) {
            return addLayer(new LayerRecord("equirect", swapchain,
                    new float[]{widthDegrees, heightDegrees, horizontalOffsetDegrees, verticalOffsetDegrees, minClip, maxClip}, stereoMode, objectHandle));
        }

        @Implementation
        protected void nativeUpdateQuadLayer(long app, int layerId, float width, float height, float offsetX, float offsetY, int stereoMode) {
            LayerRecord layer = layers.get(layerId);
            if (layer != null) {
                layer.params = new float[]{width, height, offsetX, offsetY};
            }
        }

        @Implementation
        protected void nativeSetLayerZIndex(long app, int layerId, int zIndex) {
            LayerRecord layer = layers.get(layerId);
            if (layer != null) {
                layer.zIndex = zIndex;
            }
        }

        @Implementation
        protected void nativeSetLayerSecure(long app, int layerId, boolean secure) {
            LayerRecord layer = layers.get(layerId);
            if (layer != null) {
                layer.secure = secure;
            }
        }

        @Implementation
        protected void nativeSetLayerFilters(long app, int layerId, int filterMode) {
            LayerRecord layer = layers.get(layerId);
            if (layer != null) {
                layer.filters = filterMode;
            }
        }

        @Implementation
        protected void nativeSetLayerScale(long app, int layerId, float x, float y, float z) {
            LayerRecord layer = layers.get(layerId);
            if (layer != null) {
                layer.scale = new Vector3(x, y, z);
            }
        }

        @Implementation
        protected void nativeRemoveLayer(long app, int layerId) {
            layers.remove(layerId);
        }

        @Implementation
        protected void nativePlaySceneAudio(long app, String group, long soundId, float gain, boolean stopPrevious) {
            sounds.add(new SoundRecord(soundId, gain, 0L, null));
        }

        @Implementation
        protected void nativePlaySpatialSceneAudio(long app, String group, long soundId, float gain, long entityHandle, boolean stopPrevious) {
            sounds.add(new SoundRecord(soundId, gain, entityHandle, null));
        }

        @Implementation
        protected void nativePlaySpatialSceneAudio(long app, String group, long soundId, float gain, float x, float y, float z,
                boolean stopPrevious) {
            sounds.add(new SoundRecord(soundId, gain, 0L, new Vector3(x, y, z)));
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneObject", isInAndroidSdk = false)
    public static class SceneObjectShadow {
        @Implementation
        protected long nativeCreate(long app, long meshHandle, long entityId, String debugName) {
            long handle = newHandle();
            objects.put(handle, new ObjectRecord(meshHandle, entityId, debugName));
            return handle;
        }

        @Implementation
        protected void nativeDestroy(long app, long handle) {
            forget(objects, handle);
        }

        @Implementation
        protected void nativeSetMesh(long app, long handle, long meshHandle) {
            ObjectRecord object = objects.get(handle);
            if (object != null) {
                object.meshHandle = meshHandle;
            }
        }

        @Implementation
        protected long[] nativePopulateMaterials(long app, long handle) {
            ObjectRecord object = objects.get(handle);
            MeshRecord mesh = object != null ? meshes.get(object.meshHandle) : null;
            return mesh != null ? mesh.materials.clone() : new long[0];
        }

        @Implementation
        protected long[] nativePopulateMaterialsLazy(long app, long handle) {
            return nativePopulateMaterials(app, handle);
        }

        @Implementation
        protected void nativeSetVisible(long handle, boolean visible) {
            ObjectRecord object = objects.get(handle);
            if (object != null) {
                object.visible = visible;
            }
        }

        @Implementation
        protected void nativeSetPosition(long handle, float x, float y, float z) {
            ObjectRecord object = objects.get(handle);
            if (object != null) {
                object.position = new Vector3(x, y, z);
            }
        }

        @Implementation
        protected void nativeSetScale(long handle, float x, float y, float z) {
            ObjectRecord object = objects.get(handle);
            if (object != null) {
                object.scale = new Vector3(x, y, z);
            }
        }

        @Implementation
        protected void nativeSetRotationQuat(long handle, float x, float y, float z, float w) {
            ObjectRecord object = objects.get(handle);
            if (object != null) {
                object.rotation = new Quaternion(w, x, y, z);
            }
        }

        @Implementation
        protected void nativeShouldFrustumCull(long handle, boolean cull) {
            ObjectRecord object = objects.get(handle);
            if (object != null) {
                object.frustumCulled = cull;
            }
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneMesh", isInAndroidSdk = false)
    public static class SceneMeshShadow {
        @Implementation
        protected long nativeCreateBoxWithMaterial(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, long material) {
            return addMesh("box", new float[]{minX, minY, minZ, maxX, maxY, maxZ}, new long[]{material}, null,
                    span(minX, minY, minZ, maxX, maxY, maxZ));
        }

        @Implementation
        protected long nativeCreateSphereWithMaterial(float radius, long material) {
            return addMesh("sphere", new float[]{radius}, new long[]{material}, null, cube(radius));
        }

        @Implementation
        protected long nativeCreateGlb(String filename, String namespace, int flags) {
            // The model file is not read: it stands as a unit cube.
            return addMesh("glb", new float[0], new long[0], filename, cube(0.5f));
        }

        @Implementation
        protected long[] nativePopulateMaterials(long handle) {
            MeshRecord mesh = meshes.get(handle);
            return mesh != null ? mesh.materials.clone() : new long[0];
        }

        @Implementation
        protected String[] nativeGetAssociatedFiles(long handle) {
            return new String[0];
        }

        @Implementation
        protected AnimationTrack[] nativeGetAnimationTracks(long handle) {
            return new AnimationTrack[0];
        }

        @Implementation
        protected int nativeGetMaterialCount(long handle) {
            MeshRecord mesh = meshes.get(handle);
            return mesh != null ? mesh.materials.length : 0;
        }

        @Implementation
        protected Bound3D nativeComputeCombinedBounds(long handle) {
            MeshRecord mesh = meshes.get(handle);
            return mesh != null ? mesh.bounds : new Bound3D(new Vector3(0.0f), new Vector3(0.0f));
        }

        @Implementation
        protected void nativeDestroy(long handle) {
            forget(meshes, handle);
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneMesh$Companion", isInAndroidSdk = false)
    public static class SceneMeshCompanionShadow {
        @Implementation
        protected long nativeCreateAxisWithMaterial(float length, float thickness, long material) {
            return addMesh("axis", new float[]{length, thickness}, new long[]{material}, null,
                    span(-thickness, -thickness, -thickness, length, length, length));
        }

        @Implementation
        protected long nativeCreateCylinderSurfaceWithMaterial(float radius, float height, float fraction, long material, long undistorted) {
            return addMesh("cylinder", new float[]{radius, height, fraction}, new long[]{material, undistorted}, null,
                    span(-radius, -height / 2, -radius, radius, height / 2, radius));
        }

        @Implementation
        protected long nativeCreateDomeWithMaterial(float radius, long material) {
            return addMesh("dome", new float[]{radius}, new long[]{material}, null, span(-radius, 0.0f, -radius, radius, radius, radius));
        }

        @Implementation
        protected long nativeCreateEquirectSurfaceWithMaterial(float radius, float height, float startTheta, float endTheta, long material) {
            return addMesh("equirect", new float[]{radius, height, startTheta, endTheta}, new long[]{material}, null, cube(radius));
        }

        @Implementation
        protected long nativeCreateMeshWithMaterials(float[] position, float[] normal, float[] texture, float[] tangent, int[] indices,
                int[] primitive, int[] materialIndices, long[] materialHandles, boolean sendToWorker) {
            return addMesh("triangles", new float[0], materialHandles.clone(), null, pointsBound(position));
        }

        @Implementation
        protected long nativeCreatePanelWithMaterials(float x, float y, float z, float topRightX, float topRightY, float topRightZ,
                float bottomLeftX, float bottomLeftY, float bottomLeftZ, long primary, long distorted) {
            return addMesh("panel", new float[]{x, y, z, topRightX, topRightY, topRightZ, bottomLeftX, bottomLeftY, bottomLeftZ},
                    new long[]{primary, distorted}, null, span(x, y, z, topRightX, topRightY, topRightZ));
        }

        @Implementation
        protected long nativeCreateQuadWithMaterial(float ax, float ay, float az, float bx, float by, float bz, long material) {
            return addMesh("quad", new float[]{ax, ay, az, bx, by, bz}, new long[]{material}, null, span(ax, ay, az, bx, by, bz));
        }

        @Implementation
        protected long nativeCreateRoundedBoxWithMaterial(float ax, float ay, float az, float bx, float by, float bz,
                float rx, float ry, float rz, long material) {
            return addMesh("roundedbox", new float[]{ax, ay, az, bx, by, bz, rx, ry, rz}, new long[]{material}, null,
                    span(ax, ay, az, bx, by, bz));
        }

        @Implementation
        protected long nativeCreateSkyBoxWithMaterial(float radius, long material) {
            return addMesh("skybox", new float[]{radius}, new long[]{material}, null, cube(radius));
        }

        @Implementation
        protected long nativeCreateWithTriangleMesh(long triangleMesh, boolean sendToWorker) {
            MeshRecord source = meshes.get(triangleMesh);
            return addMesh("triangles", new float[0], source != null ? source.materials.clone() : new long[0], null,
                    source != null ? source.bounds : pointsBound(null));
        }
    }

    @Implements(className = "com.meta.spatial.runtime.TriangleMesh", isInAndroidSdk = false)
    public static class TriangleMeshShadow {
        @Implementation
        protected long nativeCreateMesh(int vertexFormat, int indexFormat, int[] indices, long[] materialHandles) {
            return addMesh("trianglemesh", new float[0], materialHandles.clone(), null, pointsBound(null));
        }

        @Implementation
        protected void nativeUpdateGeometry(long handle, int vertexFormat, float[] positions, float[] normals, float[] uvs, int[] indices) {
            MeshRecord mesh = meshes.get(handle);
            if (mesh != null) {
                mesh.bounds = pointsBound(positions);
            }
        }

        @Implementation
        protected void nativeDestroy(long handle) {
            forget(meshes, handle);
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneMaterial", isInAndroidSdk = false)
    public static class SceneMaterialShadow {
        @Implementation
        protected long nativeCreateMaterial(long albedoTexture, int alphaMode, String shader) {
            long handle = newHandle();
            materials.put(handle, new MaterialRecord(albedoTexture, alphaMode, shader));
            return handle;
        }

        @Implementation
        protected void nativeDestroy(long handle) {
            forget(materials, handle);
        }

        private static MaterialRecord get(long handle) {
            // A material a mesh reports but that was made elsewhere gets a record on first use.
            return materials.computeIfAbsent(handle, h -> new MaterialRecord(0L, 0, ""));
        }

        @Implementation
        protected void nativeSetAlbedoColor(long handle, int argb) {
            get(handle).albedoColor = argb;
        }

        @Implementation
        protected void nativeSetAttributeTexture(long handle, String attribute, long texture) {
            get(handle).attributes.put(attribute, texture);
        }

        @Implementation
        protected void nativeSetAttributeVector4(long handle, String attribute, float x, float y, float z, float w) {
            get(handle).attributes.put(attribute, new float[]{x, y, z, w});
        }

        @Implementation
        protected void nativeSetBlendMode(long handle, int blendMode) {
            get(handle).blendMode = blendMode;
        }

        @Implementation
        protected void nativeSetDepthWrite(long handle, int write) {
            get(handle).depthWrite = write;
        }

        @Implementation
        protected void nativeSetRepeat(long handle, float xRepeat, float yRepeat, float xOffset, float yOffset) {
            get(handle).repeat = new float[]{xRepeat, yRepeat, xOffset, yOffset};
        }

        @Implementation
        protected void nativeSetRoughnessMetallicnessUnlit(long handle, float roughness, float metallicness, float unlit) {
            MaterialRecord material = get(handle);
            material.roughness = roughness;
            material.metallic = metallicness;
            material.unlit = unlit;
        }

        @Implementation
        protected void nativeSetSidedness(long handle, int sidedness) {
            get(handle).sidedness = sidedness;
        }

        @Implementation
        protected void nativeSetSortOrder(long handle, int sortOrder) {
            get(handle).sortOrder = sortOrder;
        }

        @Implementation
        protected void nativeSetStereoParams(long handle, float view2OffsetX, float view2OffsetY, float viewScaleX, float viewScaleY) {
            get(handle).stereoParams = new float[]{view2OffsetX, view2OffsetY, viewScaleX, viewScaleY};
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneMaterial$Companion", isInAndroidSdk = false)
    public static class SceneMaterialCompanionShadow {
        @Implementation
        protected long nativeCreateCustomMaterial(String shader, String[] attributes, int[] types, int layout) {
            long handle = newHandle();
            materials.put(handle, new MaterialRecord(0L, 0, shader));
            return handle;
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneTexture", isInAndroidSdk = false)
    public static class SceneTextureShadow {
        @Implementation
        protected long nativeCreateTexture(int width, int height, int mipmapCount, int magFilter, int minFilter, int mipmapMode,
                int addressModeU, int addressModeV, float lodBias) {
            long handle = newHandle();
            textures.put(handle, new TextureRecord(width, height, mipmapCount));
            return handle;
        }

        @Implementation
        protected void nativeUpdate(long handle, ByteBuffer buffer, int width, int height, int rowBytes) {
            TextureRecord texture = textures.get(handle);
            if (texture != null) {
                texture.uploads++;
            }
        }

        @Implementation
        protected void nativeUpdateARGB(long handle, int argb) {
            TextureRecord texture = textures.get(handle);
            if (texture != null) {
                texture.argb = argb;
                texture.uploads++;
            }
        }

        @Implementation
        protected void nativeDestroy(long handle) {
            forget(textures, handle);
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneSwapchain", isInAndroidSdk = false)
    public static class SceneSwapchainShadow {
        @Implementation
        protected Surface nativeGetSurface(long handle) {
            return surfaceFor(handle);
        }

        @Implementation
        protected void nativeDestroy(long handle) {
            forget(surfaces, handle);
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneSwapchain$Companion", isInAndroidSdk = false)
    public static class SceneSwapchainCompanionShadow {
        @Implementation
        protected long nativeCreate(int width, int height, int format) {
            return newHandle();
        }

        @Implementation
        protected long nativeCreateAsAndroid(int width, int height, boolean isProtected) {
            return newHandle();
        }
    }

    @Implements(className = "com.meta.spatial.runtime.PanelSurface", isInAndroidSdk = false)
    public static class PanelSurfaceShadow {
        @Implementation
        protected long nativeCreateImageReader(long app, int width, int height, long textureHandle, String fragmentShader) {
            return newHandle();
        }

        @Implementation
        protected long nativeCreateImageReaderSwapchain(long app, int width, int height, long swapchainHandle, long textureHandle,
                String fragmentShader) {
            return newHandle();
        }

        @Implementation
        protected Surface nativeImageReaderGetSurface(long surfaceHandle) {
            return surfaceFor(surfaceHandle);
        }

        @Implementation
        protected void nativeImageReaderDestroy(long surfaceHandle) {
            forget(surfaces, surfaceHandle);
        }
    }

    @Implements(className = "com.meta.spatial.runtime.SceneAudioAsset", isInAndroidSdk = false)
    public static class SceneAudioAssetShadow {
        @Implementation
        protected long nativeCreateFromLocalFile(long app, String path) {
            long handle = newHandle();
            audioAssets.put(handle, path);
            return handle;
        }

        @Implementation
        protected boolean nativeCanBeSpatialized(long app, long assetHandle) {
            return audioAssets.containsKey(assetHandle);
        }

        @Implementation
        protected void nativeDestroy(long assetHandle) {
            forget(audioAssets, assetHandle);
        }
    }

    // Controllers and the local player's tracked parts.

    /**
     * The tracked controllers and head as the engine keeps them. The host (a test, the start)
     * sets a controller's pose, held buttons and whether it is tracked; each tickControllers
     * brings them into the data model: the head's and body's pose from the viewer pose and each
     * controller's Transform and Controller (held buttons, the buttons changed since the last
     * tick, active). The local player's tracked entities (AvatarAttachment "head", "body",
     * "left_controller" and "right_controller") are made on the first tick or the first ask.
     */
    public static final class Controllers {
        public static final int LEFT = 0;
        public static final int RIGHT = 1;
        private static final String[] TYPES = {"left_controller", "right_controller"};
        private static final Pose[] poses = new Pose[2];
        private static final int[] buttons = new int[2];
        private static final int[] lastButtons = new int[2];
        private static final boolean[] active = new boolean[2];
        private static final Entity[] controllerEntities = new Entity[2];
        private static Entity head;
        private static Entity body;

        private Controllers() {
        }

        static void reset() {
            for (int hand = LEFT; hand <= RIGHT; hand++) {
                // Held at the sides, a little in front, pointing ahead (-z).
                poses[hand] = new Pose(new Vector3(hand == LEFT ? -0.2f : 0.2f, 1.2f, -0.3f), new Quaternion(0.0f, 0.0f, 1.0f, 0.0f));
                buttons[hand] = 0;
                lastButtons[hand] = 0;
                active[hand] = true;
                controllerEntities[hand] = null;
            }
            head = null;
            body = null;
        }

        static {
            reset();
        }

        /** The controller's pose in the world; its ray points along its +z. */
        public static void setPose(int hand, Pose pose) {
            poses[hand] = pose;
        }

        /** The buttons held down (ControllerButtons bits), from the next tick on. */
        public static void setButtons(int hand, int held) {
            buttons[hand] = held;
        }

        public static void setActive(int hand, boolean tracked) {
            active[hand] = tracked;
        }

        /** The controller's entity, the source of its pointer events. */
        public static Entity entity(int hand) {
            makeEntities();
            return controllerEntities[hand];
        }

        public static Entity head() {
            makeEntities();
            return head;
        }

        public static Entity body() {
            makeEntities();
            return body;
        }

        private static void makeEntities() {
            if (head == null) {
                head = Entity$Companion.createWithComponents(Arrays.asList(new AvatarAttachment("head"), new Transform()));
                body = Entity$Companion.createWithComponents(Arrays.asList(new AvatarAttachment("body"), new Transform()));
                for (int hand = LEFT; hand <= RIGHT; hand++) {
                    controllerEntities[hand] = Entity$Companion.createWithComponents(Arrays.asList(new AvatarAttachment(TYPES[hand]), new Transform(), new Controller()));
                }
            }
        }

        static void tick() {
            makeEntities();
            head.setComponent(new Transform(copy(viewerPose)));
            body.setComponent(new Transform(new Pose(copy(viewerPose).t, viewerPose.q.removePitchAndRoll())));
            for (int hand = LEFT; hand <= RIGHT; hand++) {
                int changed = buttons[hand] ^ lastButtons[hand];
                lastButtons[hand] = buttons[hand];
                controllerEntities[hand].setComponent(new Transform(copy(poses[hand])));
                controllerEntities[hand].setComponent(new Controller(buttons[hand], changed, active[hand], ControllerType.CONTROLLER, false, 0, true));
            }
        }

        private static Pose copy(Pose pose) {
            return new Pose(new Vector3(pose.t.x, pose.t.y, pose.t.z), new Quaternion(pose.q.w, pose.q.x, pose.q.y, pose.q.z));
        }
    }

    // Pointer events: the interaction SDK (IsdkSystemNativeApi). A host-side way (for the start's
    // click and the tests) to aim a controller (Controllers.entity) at a point of an object and
    // press or release its trigger: each call queues the pointer events the SDK would report for
    // it, and the panel input system takes them on its next frame.

    private static final List<PointerEvent> pendingPointerEvents = new ArrayList<>();
    /** Controller entity id to the hit it points at. */
    private static final Map<Long, HitInfo> aims = new HashMap<>();
    private static int nextEventId = 1;

    private static void resetPointers() {
        pendingPointerEvents.clear();
        aims.clear();
    }

    /**
     * Aims the controller at (u, v) of the object's bound, on its thinnest side facing the viewer:
     * u runs from the left edge to the right, v from the top to the bottom. The controller is held
     * a metre in front of that point, and the ray is taken to reach the object. A hover enters it,
     * and leaves what was pointed at before, or moves on it. Gives the hit, or null when the
     * object is gone or hidden.
     */
    public static HitInfo aimController(Entity controller, long objectHandle, float u, float v) {
        ObjectRecord object = objects.get(objectHandle);
        MeshRecord mesh = object != null ? meshes.get(object.meshHandle) : null;
        HitInfo hit = null;
        if (mesh != null && object.visible) {
            Bound3D box = worldBound(object, mesh.bounds);
            float[] min = {box.getMin().x, box.getMin().y, box.getMin().z};
            float[] max = {box.getMax().x, box.getMax().y, box.getMax().z};
            float[] eye = {viewerPose.t.x, viewerPose.t.y, viewerPose.t.z};
            int axis = 0;
            for (int k = 1; k < 3; k++) {
                if (max[k] - min[k] < max[axis] - min[axis]) {
                    axis = k;
                }
            }
            int uAxis = axis == 0 ? 2 : 0;
            int vAxis = axis == 1 ? 2 : 1;
            float[] target = new float[3];
            target[axis] = (min[axis] + max[axis]) / 2;
            target[uAxis] = min[uAxis] + u * (max[uAxis] - min[uAxis]);
            target[vAxis] = max[vAxis] - v * (max[vAxis] - min[vAxis]);
            float side = eye[axis] < target[axis] ? -1.0f : 1.0f;
            float[] origin = target.clone();
            origin[axis] += side;
            float[] d = {0.0f, 0.0f, 0.0f};
            d[axis] = -2.0f * side;
            hit = segmentHit(objectHandle, object, box, origin[0], origin[1], origin[2], d[0], d[1], d[2], 2.0f, 0.0f);
        }
        HitInfo before = aims.remove(controller.id);
        if (before != null && (hit == null || before.sceneObjectHandle != hit.sceneObjectHandle)) {
            queuePointerEvent(controller, 1, before);
            before = null;
        }
        if (hit != null) {
            aims.put(controller.id, hit);
            queuePointerEvent(controller, before == null ? 0 : 4, hit);
        }
        return hit;
    }

    /** Points the controller at nothing: a hover leaves what it pointed at. */
    public static void pointAway(Entity controller) {
        HitInfo before = aims.remove(controller.id);
        if (before != null) {
            queuePointerEvent(controller, 1, before);
        }
    }

    /** Presses the controller's trigger where it points (nothing when it points at nothing). */
    public static void pressTrigger(Entity controller) {
        HitInfo hit = aims.get(controller.id);
        if (hit != null) {
            queuePointerEvent(controller, 2, hit);
        }
    }

    /** Releases the controller's trigger where it points. */
    public static void releaseTrigger(Entity controller) {
        HitInfo hit = aims.get(controller.id);
        if (hit != null) {
            queuePointerEvent(controller, 3, hit);
        }
    }

    /** Type 0 hover enter, 1 hover exit, 2 select, 3 unselect, 4 move; a ray (semantic type 1) of the controller's hand (pointer type 1 left, 2 right). */
    private static void queuePointerEvent(Entity controller, int type, HitInfo hit) {
        int pointerType = controller.equals(Controllers.entity(Controllers.RIGHT)) ? 2 : 1;
        pendingPointerEvents.add(new PointerEvent(controller, type, hit, new Vector2(0.0f, 0.0f), 1, pointerType, nextEventId++));
    }

    @Implements(className = "com.meta.spatial.isdk.IsdkSystemNativeApi", isInAndroidSdk = false)
    public static class PointerShadow {
        /** The events queued since the last frame, or null when there are none. */
        @Implementation
        protected PointerEvent[] A07(long dataModel, double deltaSeconds, double timeSeconds) {
            if (pendingPointerEvents.isEmpty()) {
                return null;
            }
            PointerEvent[] events = pendingPointerEvents.toArray(new PointerEvent[0]);
            pendingPointerEvents.clear();
            return events;
        }
    }
}
