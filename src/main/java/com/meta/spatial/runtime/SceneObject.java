/*
 * Java-side peer of a native scene object: it holds the native handle, registers itself in the
 * owning scene's sceneObjects_ map keyed by that handle, and forwards transform, visibility,
 * culling and mesh changes to native methods. A native object is created either in the
 * four-argument constructor or later by setSceneMesh, when the two-argument constructor has left
 * the handle at zero. Input and hover events go to every listener stored under numeric IDs.
 * Materials are fetched from native code once and cached until the mesh changes or the object is
 * destroyed. Teardown runs through destroy, which unregisters the object and then releases it
 * through destroyInternal.
 */
package com.meta.spatial.runtime;

import app.scene.ObjectCleaner;
import app.scene.ObjectFactory;
import app.scene.InputListener;
import app.scene.Preconditions;
import app.scene.SceneObjectDestroyer;
import app.scene.StringUtils;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector3;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class SceneObject {
    /**
     * The flag values are distinct bits, so combinations are sums: TRANSLATION with ROTATION is
     * 1|2 = 3, ALL is 1|2|4 = 7, and RESET_UNSPECIFIED uses the separate bit 8.
     */
    public static final int TRANSFORM_TRANSLATION = 1;
    public static final int TRANSFORM_ROTATION = 2;
    public static final int TRANSFORM_TRANSLATION_ROTATION = 3;
    public static final int TRANSFORM_SCALE = 4;
    public static final int TRANSFORM_ALL = 7;
    public static final int TRANSFORM_RESET_UNSPECIFIED = 8;
    public Scene scene;
    public SceneMesh mesh;
    public final Entity entity;
    /**
     * Zero means no native object exists; destroyInternal sets it back to zero, and setSceneMesh
     * creates a native object whenever it finds zero.
     */
    public long handle;
    /**
     * Holds the next ID to hand out; it starts at zero and addInputListener only increments it, so
     * that method never hands out an ID twice.
     */
    public long listenerID;
    public HashMap<Long, InputListener> inputListeners;
    /**
     * _materials is meaningful only while this flag is true; false together with a null list means
     * the materials have not been fetched yet.
     */
    public boolean _materialsPopulated;
    public List<SceneMaterial> _materials;
    public static final SceneObject$Companion Companion = new SceneObject$Companion(0);

    /**
     * Leaves handle at zero and mesh null, so the object has no native counterpart and no entry in
     * the scene map until setSceneMesh is called.
     */
    public SceneObject(Scene scene, Entity entity) {
        Preconditions.checkParameterNotNull(scene, 0);
        this.inputListeners = ObjectFactory.newHashMap();
        this.scene = scene;
        this.entity = entity;
    }

    public SceneObject(Scene scene, SceneMesh mesh, String debugName, Entity entity) {
        Preconditions.checkParameterNotNull(scene, 0);
        Preconditions.checkSecondAndThirdParametersNotNull(mesh, debugName);
        this.inputListeners = ObjectFactory.newHashMap();
        this.scene = scene;
        this.mesh = mesh;
        this.entity = entity;
        // A null entity is passed to native code as entity id 0.
        this.handle = this.nativeCreate(scene.spatialInterface.appPtr_, mesh.handle, entity != null ? entity.id : 0L, debugName);
        this._materials = null;
        this._materialsPopulated = false;
        // Registration must follow creation because the map key is the handle just returned by
        // nativeCreate.
        scene.sceneObjects_.put(this.handle, this);
    }

    public final long addInputListener(InputListener listener) {
        // Returns the value before the increment, so the first listener gets ID 0 and the second
        // gets 1.
        long listenerID = this.listenerID;
        this.listenerID = listenerID + 1;
        this.inputListeners.put(listenerID, listener);
        return listenerID;
    }

    /**
     * Both branches finish by clearing the mesh and the material cache, so a later getMaterials
     * call returns null.
     */
    public final void destroy() {
        Scene scene = this.scene;
        Preconditions.checkNotNull(scene);
        if (scene.sceneObjects_.containsKey(this.handle)) {
            Scene registeredScene = this.scene;
            Preconditions.checkNotNull(registeredScene);
            // Once unregistered, the repeated call takes the other branch and releases the native object.
            if (registeredScene.sceneObjects_.remove(Long.valueOf(this.handle)) == this) {
                destroy();
            }
        } else {
            this.destroyInternal();
        }
        this.mesh = null;
        this._materials = null;
        this._materialsPopulated = false;
    }

    public void destroyInternal() {
        // The zero check means a repeated call does nothing, and resetting the handle afterwards
        // keeps the check valid.
        if (this.handle != 0L) {
            Scene scene = this.scene;
            Preconditions.checkNotNull(scene);
            this.nativeDestroy(scene.spatialInterface.appPtr_, this.handle);
            this.handle = 0;
        }
    }

    @Override
    public final void finalize() {
        // Finalization calls no native code directly; it passes this object and
        // SceneObjectDestroyer.INSTANCE to ObjectCleaner.schedule.
        ObjectCleaner.schedule(this, SceneObjectDestroyer.INSTANCE);
    }

    public final List<SceneMaterial> getMaterials() {
        // The native lookup happens at most once per mesh. For example, three returned handles
        // become three SceneMaterial wrappers. Without a handle or a mesh nothing is cached, and
        // the current list, possibly null, is returned.
        if (!this._materialsPopulated) {
            long handle = this.handle;
            if (handle != 0L && this.mesh != null) {
                long[] handles = this.nativePopulateMaterialsLazy(this.scene.spatialInterface.appPtr_, handle);
                int length = handles.length;
                ArrayList<SceneMaterial> materials = ObjectFactory.newArrayList(length);
                for (int i = 0; i < length; i++) {
                    materials.add(new SceneMaterial(handles[i]));
                }
                this._materials = materials;
                this._materialsPopulated = true;
            }
        }
        return this._materials;
    }

    public void onHoverStart(Entity entity) {
        // Listeners are called in the map's iteration order, not necessarily in registration
        // order.
        Iterator iterator = StringUtils.entryIterator(this.inputListeners);
        while (iterator.hasNext()) {
            ((InputListener) StringUtils.nextEntry(iterator).getValue()).onHoverEnter();
        }
    }

    public boolean onInput(HitInfo hitInfo, Entity entity, int changedButtons, int buttonState, long downTime) {
        AbstractMap<Long, InputListener> listeners = this.inputListeners;
        // With no listeners the result list stays empty and the method returns false.
        ArrayList<Boolean> results = ObjectFactory.newArrayList(listeners.size());
        Iterator iterator = StringUtils.entryIterator(listeners);
        while (iterator.hasNext()) {
            results.add(((InputListener) StringUtils.nextEntry(iterator).getValue()).onInput(entity, hitInfo, this, changedButtons, buttonState, downTime));
        }
        // Every listener is notified before checking whether any of them handled the input.
        Iterator<Boolean> resultIterator = results.iterator();
        // Example: listeners returning false, true and false are all called first, and then the
        // second result makes the method return true.
        while (resultIterator.hasNext()) {
            if (ObjectFactory.booleanValue(resultIterator.next())) {
                return true;
            }
        }
        return false;
    }

    public void resolveInput() {
    }

    public final void setIsVisible(boolean isVisible) {
        // These setters pass the handle directly and need no scene pointer, unlike creation,
        // destruction and mesh changes.
        this.nativeSetVisible(this.handle, isVisible);
    }

    public final void setPosition(float x, float y, float z) {
        this.nativeSetPosition(this.handle, x, y, z);
    }

    public void setScale(Vector3 scale) {
        Preconditions.checkParameterNotNull(scale, 0);
        this.nativeSetScale(this.handle, scale.x, scale.y, scale.z);
    }

    public void setSceneMesh(SceneMesh sceneMesh, String debugName) {
        Preconditions.checkParameterNotNull(sceneMesh, 0);
        // The mesh is stored before the native call, so getMaterials can fetch materials for it
        // once the cache is reset below.
        this.mesh = sceneMesh;
        long appPtr = this.scene.spatialInterface.appPtr_;
        // A zero handle means either the two-argument constructor was used or the object was
        // destroyed, so a new native object is created; otherwise the existing one only swaps its
        // mesh.
        if (this.handle == 0L) {
            long entityId = 0L;
            Entity owner = this.entity;
            if (owner != null) {
                entityId = owner.id;
            }
            this.handle = this.nativeCreate(appPtr, sceneMesh.handle, entityId, "panel");
        } else {
            this.nativeSetMesh(appPtr, this.handle, sceneMesh.handle);
        }
        // Resetting the cache forces getMaterials to fetch the materials of the new mesh.
        this._materials = null;
        this._materialsPopulated = false;
        // This registers a newly created handle; for an existing handle the put overwrites the
        // same entry.
        this.scene.sceneObjects_.put(this.handle, this);
    }

    public final void shouldFrustumCull(boolean shouldFrustumCull) {
        this.nativeShouldFrustumCull(this.handle, shouldFrustumCull);
    }

    /**
     * Returns the native handle that the callers store in handle; appPtr is read from
     * scene.spatialInterface.appPtr_ at each call site.
     */
    private final native long nativeCreate(long appPtr, long meshHandle, long entityId, String debugName);

    private final native void nativeDestroy(long appPtr, long handle);

    private final native long[] nativePopulateMaterials(long appPtr, long handle);

    private final native long[] nativePopulateMaterialsLazy(long appPtr, long handle);

    private final native void nativeSceneObjectMarkDirty(long appPtr, long handle);

    private final native void nativeSetLocalNodeTransform(long handle, int nodeIndex, float positionX, float positionY,
            float positionZ, float rotationX, float rotationY, float rotationZ, float rotationW);

    private final native void nativeSetLocalNodeTransformBatch(long handle, int[] nodeIndices, float[] transforms, int count);

    private final native void nativeSetLocalNodeTransformRange(long handle, int startIndex, int count, float[] transforms, int flags);

    private final native void nativeSetMesh(long appPtr, long handle, long meshHandle);

    private final native void nativeSetPosition(long handle, float x, float y, float z);

    private final native void nativeSetRotation(long handle, float x, float y, float z);

    private final native void nativeSetRotationQuat(long handle, float x, float y, float z, float w);

    private final native void nativeSetScale(long handle, float x, float y, float z);

    private final native void nativeSetVisible(long handle, boolean visible);

    private final native void nativeShouldFrustumCull(long handle, boolean cull);

    private final native void nativeUpdateAnimationTrackToTime(long handle, int track, float time);

    private final native void nativeUpdateNodeLocalTransformToObjectTransform(long handle, int nodeIndex, float positionX,
            float positionY, float positionZ, float rotationX, float rotationY, float rotationZ, float rotationW);
}
