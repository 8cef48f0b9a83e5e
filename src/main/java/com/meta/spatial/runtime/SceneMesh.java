/*
 * Wraps a native mesh handle together with the SceneMaterial objects it renders with. For meshes
 * loaded through nativeCreateGlb, it also holds the URIs of files the asset depends on.
 * Constructors either adopt a handle made elsewhere, such as by the Companion factories, or create
 * one natively from box or sphere values or a file. Materials come either from the arguments or
 * from native code, which lists the mesh's own material handles for Java to wrap. Every
 * constructor first installs three LazyValue fields built from this, for node-name lookup,
 * animation tracks and combined bounds. Getters forward the handle to native queries, and destroy
 * releases the handle once and drops the materials.
 */
package com.meta.spatial.runtime;

import app.scene.ElementAppender;
import app.scene.LambdaBase;
import app.scene.LazyInitializer;
import app.scene.LazyValue;
import app.scene.LogCategory;
import app.scene.LogLevel;
import app.scene.Logger;
import app.scene.MapBuilder;
import app.scene.ObjectCleaner;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.SceneMeshDestroyer;
import app.scene.SpatialLogger;

import android.net.Uri;

import com.meta.spatial.core.Bound3D;
import com.meta.spatial.core.Matrix44;
import com.meta.spatial.core.Vector3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Pair;

public final class SceneMesh {
    public static final SceneMesh$Companion Companion = new SceneMesh$Companion(0);
    /**
     * Shared logger in LogCategory.MESH, used by the file-loading constructor for its debug and
     * warning messages.
     */
    public static final Logger logger;

    /**
     * Native mesh pointer; set to 0 by destroy.
     */
    public long handle;
    public final LazyValue nodeNameToId$delegate;
    public final LazyValue computeCombinedBounds_$delegate;
    public final LazyValue animationNameToTrack$delegate;
    /**
     * The Java materials for this mesh, either given by the caller or wrapped from native handles;
     * null after destroy.
     */
    public SceneMaterial[] materials;
    /**
     * Filled by the file-loading constructor, as an empty array if lookup fails; stays null for
     * meshes built any other way.
     */
    public Uri[] associatedFiles;

    static {
        LogCategory category = LogCategory.MESH;
        logger = new Logger(category, "SceneMesh");
    }

    public SceneMesh(long handle) {
        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        this.handle = handle;
        // The handle must be set before this call, which reads it. Each returned handle is wrapped
        // in a new SceneMaterial in native order, so a mesh with two native materials gets two
        // wrappers, and those wrappers carry no texture references.
        long[] materialHandles = nativePopulateMaterials(handle);
        int length = materialHandles.length;
        SceneMaterial[] materials = new SceneMaterial[length];
        for (int i = 0; i < length; i++) {
            long materialHandle = materialHandles[i];
            materials[i] = new SceneMaterial(materialHandle);
        }

        this.materials = materials;
    }

    private final native AnimationTrack[] nativeGetAnimationTracks(long handle);

    private final native String[] nativeGetAssociatedFiles(long handle);

    private final native int nativeGetMaterialCount(long handle);

    private final native int nativeGetMaterialIndex(long handle, String name);

    private final native int nativeGetMaterialIndexForNodeMeshElement(long handle, int nodeIndex, int meshElementIndex);

    private final native String nativeGetMaterialName(long handle, int materialIndex);

    private final native int nativeGetNodeCount(long handle);

    private final native Matrix44 nativeGetNodeLocalMatrix(long handle, int nodeIndex);

    private final native String nativeGetNodeName(long handle, int nodeIndex);

    private final native long[] nativePopulateMaterials(long handle);

    private final native void nativeUpdateCylinderSurface(long handle, float startAngle, float height, float rotation);

    private final native void nativeUpdateWithTriangleMesh(long handle, long triangleMesh, boolean clear);

    private final native Matrix44 nativeCalculateNodeGlobalMatrix(long handle, int nodeIndex);

    public final native Bound3D nativeComputeCombinedBounds(long handle);

    public final void destroy() {
        long handle = this.handle;
        // Only a nonzero handle is released and then zeroed, so repeated calls skip nativeDestroy;
        // materials becomes null on every call, so readers after destroy must expect null.
        if (handle != 0) {
            nativeDestroy(handle);
            this.handle = 0L;
        }
        this.materials = null;
    }

    @Override // java.lang.Object
    public final void finalize() {
        ObjectCleaner.cleanUp(this, SceneMeshDestroyer.INSTANCE);
    }

    public final AnimationTrack[] getAnimationTracks() {


        return nativeGetAnimationTracks(this.handle);
    }

    public final String getMaterialName(int index) {
        // The index goes straight to native code with no range check here.
        return nativeGetMaterialName(this.handle, index);
    }

    public final int getNodeCount() {
        return nativeGetNodeCount(this.handle);
    }

    public final String getNodeName(int nodeIndex) {
        return nativeGetNodeName(this.handle, nodeIndex);
    }

    public final void updateWithTriangleMesh(TriangleMesh triangleMesh, boolean clear) {
        Preconditions.checkParameter(triangleMesh, 0);
        // The clear flag is forwarded, but this.materials is left as it was, unlike
        // Companion.fromTriangleMesh, which takes the triangle mesh's materials.
        nativeUpdateWithTriangleMesh(this.handle, triangleMesh.handle, clear);
    }

    public SceneMesh(String filename, String namespace, int assetLoadRequestFlags) throws IOException {

        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        SpatialLogger tag = SpatialLogger.INSTANCE;
        // The context map is built only when DEBUG output is enabled for this logger and tag.
        if (Logger.isLoggable(LogLevel.DEBUG, logger, tag)) {
            Map filenameContext = Collections.singletonMap("filename", filename);
            Preconditions.checkNotNull(filenameContext);
            Logger.log(LogLevel.DEBUG, logger, tag, "Attempting to load", filenameContext);
        }
        // The handle is assigned before nativePopulateMaterials, which needs it to list the loaded
        // file's materials.
        this.handle = nativeCreateGlb(filename, namespace, assetLoadRequestFlags);
        long[] materialHandles = nativePopulateMaterials(this.handle);
        int length = materialHandles.length;
        SceneMaterial[] materials = new SceneMaterial[length];
        for (int i = 0; i < length; i++) {
            long materialHandle = materialHandles[i];
            materials[i] = new SceneMaterial(materialHandle);
        }

        this.materials = materials;
        // Empty default, so associatedFiles ends up empty rather than null when native code
        // returns null or the lookup throws.
        Uri[] uris = new Uri[0];
        try {
            String[] files = nativeGetAssociatedFiles(this.handle);

            if (files != null) {

                ArrayList list = ObjectFactory.newArrayList();

                // Null strings and strings that Uri.parse maps to null are skipped; for example,
                // three entries with one null yield two URIs.
                for (String file : files) {
                    if (file != null) {
                        Uri uri = Uri.parse(file);
                        if (uri != null) {
                            list.add(uri);
                        }
                    }
                }


                uris = (Uri[]) list.toArray(new Uri[0]);
                if (uris == null) {
                    uris = new Uri[0];
                }
            }
        } catch (Exception e) {
            LogLevel logLevel = LogLevel.WARN;
            if (Logger.isLoggable(logLevel, logger, tag)) {
                Pair filenamePair = ObjectFactory.pairOf("filename", filename);
                Map context = MapBuilder.mapOf("error", e.getMessage(), filenamePair);


                Logger.log(logLevel, logger, tag, "Failed to get associated files", context);
            }
        }
        this.associatedFiles = uris;
        // Joins the URIs with ", " before every element after the first, so two URIs log as "a,
        // b".
        if (Logger.isLoggable(LogLevel.DEBUG, logger, tag)) {
            String joinedFiles = null;
            Uri[] fileUris = this.associatedFiles;
            if (fileUris != null) {
                StringBuilder sb = ObjectFactory.newStringBuilder();
                sb.append("");
                int count = 0;
                for (Uri uri : fileUris) {
                    count++;
                    if (count > 1) {
                        sb.append(", ");
                    }
                    ElementAppender.appendElement(sb, uri, null);
                }
                sb.append("");

                joinedFiles = sb.toString();
            }
            Map filesContext = Collections.singletonMap("files", joinedFiles);
            Preconditions.checkNotNull(filesContext);


            Logger.log(LogLevel.DEBUG, logger, tag, "Asset Dependencies", filesContext);
        }
    }

    /**
     * Box from two corner vectors. The x, y and z of min fill the native min slots and those of max
     * the max slots. The material array is set before native creation.
     */
    public SceneMesh(Vector3 min, Vector3 max, SceneMaterial sceneMaterial) {


        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        Preconditions.checkParameters0And1(min, max);
        // materials is filled before native creation, and sceneMaterial is then dereferenced for
        // its handle, so a null material throws NullPointerException.
        SceneMaterial[] materials = {sceneMaterial};

        this.materials = materials;
        this.handle = nativeCreateBoxWithMaterial(min.x, min.y, min.z, max.x, max.y, max.z, sceneMaterial.handle);
    }

    private final native void nativeDestroy(long handle);

    /**
     * Same box as the Vector3 constructor, with the six corner components passed directly.
     */
    public SceneMesh(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, SceneMaterial sceneMaterial) {


        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        Preconditions.checkParameter(sceneMaterial, 6);
        SceneMaterial[] materials = {sceneMaterial};

        this.materials = materials;
        this.handle = nativeCreateBoxWithMaterial(minX, minY, minZ, maxX, maxY, maxZ, sceneMaterial.handle);
    }

    private final native long nativeCreateBoxWithMaterial(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, long material);

    private final native long nativeCreateGlb(String filename, String namespace, int assetLoadRequestFlags);

    private final native long nativeCreateGlbWithMaterials(String filename, long[] materials, int assetLoadRequestFlags);

    private final native long nativeCreateSphereWithMaterial(float radius, long material);

    /**
     * Adopts a handle created elsewhere, as Companion.panel does, storing the materials in
     * primary, undistorted order.
     */
    public SceneMesh(long handle, SceneMaterial primaryMaterial, SceneMaterial undistortedMaterial) {


        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        Preconditions.checkParameters1And2(primaryMaterial, undistortedMaterial);
        SceneMaterial[] materials = {primaryMaterial, undistortedMaterial};

        this.materials = materials;
        this.handle = handle;
    }

    /**
     * The radius goes straight to native sphere creation, and the mesh keeps the one material.
     */
    public SceneMesh(float radius, SceneMaterial sceneMaterial) {


        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        SceneMaterial[] materials = {sceneMaterial};

        this.materials = materials;
        this.handle = nativeCreateSphereWithMaterial(radius, sceneMaterial.handle);
    }

    /**
     * Adopts a handle created elsewhere with one material; the axis, dome, equirectSurface, quad,
     * roundedBox and skybox factories build meshes this way.
     */
    public SceneMesh(long handle, SceneMaterial sceneMaterial) {


        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        Preconditions.checkParameter(sceneMaterial, 1);
        SceneMaterial[] materials = {sceneMaterial};

        this.materials = materials;
        this.handle = handle;
    }

    /**
     * Stores the given array itself; Companion callers pass either a newly built array or one
     * produced by Preconditions.copyOf.
     */
    public SceneMesh(long handle, SceneMaterial[] materials) {


        this.nodeNameToId$delegate = LazyInitializer.nodeNameToIdLazy(this);
        this.animationNameToTrack$delegate = LambdaBase.animationNameToTrackLazy(this);
        this.computeCombinedBounds_$delegate = LambdaBase.combinedBoundsLazy(this);

        Preconditions.checkParameter(materials, 1);

        this.materials = materials;
        this.handle = handle;
    }
}
