/*
 * Factory methods that build SceneMesh objects from primitive shapes, raw vertex arrays or a
 * TriangleMesh. Each method reads the native handle of every material it is given and calls a
 * native creator with plain floats, arrays and handles. It then wraps the returned mesh handle in
 * a SceneMesh together with the Java material objects, so the mesh keeps references to the
 * materials it renders with. The array-based methods pass their material array through
 * Preconditions.copyOf at full length before storing it.
 */
package com.meta.spatial.runtime;

import app.scene.IterableHelper;
import app.scene.ObjectFactory;
import app.scene.Preconditions;

import com.meta.spatial.core.Vector3;

import java.util.AbstractCollection;

public final class SceneMesh$Companion {

    public SceneMesh$Companion() {
    }

    private final native long nativeCreateAxisWithMaterial(float length, float thickness, long material);

    private final native long nativeCreateCylinderSurfaceWithMaterial(float startAngle, float length, float bracket, long material, long materialUndistorted);

    private final native long nativeCreateDomeWithMaterial(float radius, long material);

    private final native long nativeCreateEquirectSurfaceWithMaterial(float radius, float height, float startTheta, float endTheta, long material);

    private final native long nativeCreateMeshWithMaterials(float[] position, float[] normal, float[] texture, float[] tangent, int[] indices, int[] primitive, int[] materialIndices, long[] materials, boolean sendToWorker);

    private final native long nativeCreatePanelWithMaterials(float x, float y, float z, float topRightCornerX, float topRightCornerY, float topRightCornerZ, float bottomLeftCornerX, float bottomLeftCornerY, float bottomLeftCornerZ, long materialPrimary, long materialDistorted);

    private final native long nativeCreateQuadWithMaterial(float minX, float minY, float minZ, float maxX, float maxY, float maxZ, long material);

    private final native long nativeCreateRoundedBoxWithMaterial(float originX, float originY, float originZ, float bottomLeftCornerX, float bottomLeftCornerY, float bottomLeftCornerZ, float cornerRadiusPercentageX, float cornerRadiusPercentageY, float cornerRadiusPercentageZ, long material);

    private final native long nativeCreateSkyBoxWithMaterial(float radius, long material);

    private final native long nativeCreateWithTriangleMesh(long triangleMesh, boolean sendToWorker);

    public final SceneMesh axis(float length, float thickness, SceneMaterial material) {
        Preconditions.checkParameter(material, 2);
        // The single-material SceneMesh constructor is used so the mesh holds exactly this
        // material.
        long handle = nativeCreateAxisWithMaterial(length, thickness, material.handle);
        return new SceneMesh(handle, material);
    }

    public final SceneMesh cylinderSurface(float radius, float arcLen, float nearY, SceneMaterial material, SceneMaterial materialUndistorted) {
        Preconditions.checkParameter(material, 3);
        // radius, arcLen and nearY are passed in order into the native startAngle, length and
        // bracket slots; materialUndistorted is also read for its handle, and both materials are
        // stored, primary first.
        long handle = nativeCreateCylinderSurfaceWithMaterial(radius, arcLen, nearY, material.handle, materialUndistorted.handle);
        SceneMaterial[] materials = {material, materialUndistorted};
        return new SceneMesh(handle, materials);
    }

    public final SceneMesh dome(float radius, SceneMaterial material) {
        Preconditions.checkParameter(material, 1);
        // The dome keeps the one material given.
        long handle = nativeCreateDomeWithMaterial(radius, material.handle);
        return new SceneMesh(handle, material);
    }

    public final SceneMesh equirectSurface(float radius, float score, float minTheta, float maxTheta, SceneMaterial material) {
        Preconditions.checkParameter(material, 4);
        // score fills the native height slot, while minTheta and maxTheta fill the start and end
        // theta slots.
        long handle = nativeCreateEquirectSurfaceWithMaterial(radius, score, minTheta, maxTheta, material.handle);
        return new SceneMesh(handle, material);
    }

    public final SceneMesh fromTriangleMesh(TriangleMesh triangleMesh, boolean sendToWorker) {
        Preconditions.checkParameter(triangleMesh, 0);
        // The materials come from the TriangleMesh itself, not from an argument; a triangle mesh
        // with three materials yields a SceneMesh holding three.
        long handle = nativeCreateWithTriangleMesh(triangleMesh.handle, sendToWorker);

        SceneMaterial[] materials = triangleMesh.materials;

        SceneMaterial[] copiedMaterials = (SceneMaterial[]) Preconditions.copyOf(materials, materials.length);
        return new SceneMesh(handle, copiedMaterials);
    }

    public final SceneMesh meshWithMaterials(float[] position, float[] normal, float[] texture, float[] tangent, int[] indices, int[] primitive, int[] materialIndices, SceneMaterial[] materials, boolean sendToWorker) {
        Preconditions.checkParameter(position, 0);
        Preconditions.checkParameters1And2(normal, texture);
        Preconditions.checkParametersFrom(tangent, indices, primitive, 3);
        Preconditions.checkParameters6And7(materialIndices, materials);

        // Collects handles in array order, so index k of the handle array lines up with
        // materials[k]; two materials give a two-element handle array.
        AbstractCollection materialHandles = ObjectFactory.newArrayListWithCapacity(materials.length);
        for (SceneMaterial sceneMaterial : materials) {
            materialHandles.add(Long.valueOf(sceneMaterial.handle));
        }

        // The boxed Long list is turned into a primitive long array for the native call, and
        // sendToWorker is forwarded unchanged.
        long handle = nativeCreateMeshWithMaterials(position, normal, texture, tangent, indices, primitive, materialIndices, IterableHelper.toLongArray(materialHandles), sendToWorker);

        SceneMaterial[] copiedMaterials = (SceneMaterial[]) Preconditions.copyOf(materials, materials.length);
        // The stored array has the same length and order as the materials argument.
        return new SceneMesh(handle, copiedMaterials);
    }

    /**
     * The x, y and z of minCorner, maxCorner and glassDimensions fill the native origin, top-right
     * corner and bottom-left corner slots, in that order.
     */
    public final SceneMesh panel(Vector3 minCorner, Vector3 maxCorner, Vector3 glassDimensions, SceneMaterial material, SceneMaterial materialUndistorted) {
        Preconditions.checkParameters0To2(minCorner, maxCorner, glassDimensions);
        Preconditions.checkParameters3And4(material, materialUndistorted);
        long handle = nativeCreatePanelWithMaterials(minCorner.x, minCorner.y, minCorner.z, maxCorner.x, maxCorner.y, maxCorner.z, glassDimensions.x, glassDimensions.y, glassDimensions.z, material.handle, materialUndistorted.handle);
        // The mesh keeps both materials, primary in slot 0 and undistorted in slot 1.
        return new SceneMesh(handle, material, materialUndistorted);
    }

    public final SceneMesh quad(Vector3 min, Vector3 max, SceneMaterial material) {
        Preconditions.checkParameters0To2(min, max, material);
        // min and max fill the native min and max corner slots in x, y, z order.
        long handle = nativeCreateQuadWithMaterial(min.x, min.y, min.z, max.x, max.y, max.z, material.handle);
        return new SceneMesh(handle, material);
    }

    public final SceneMesh roundedBox(Vector3 center, Vector3 extent, Vector3 radius, SceneMaterial material) {
        Preconditions.checkParameters0To2(center, extent, radius);
        Preconditions.checkParameter(material, 3);
        // center fills the native origin slots, extent fills the bottom-left-corner slots, and
        // radius fills the corner-radius-percentage slots.
        long handle = nativeCreateRoundedBoxWithMaterial(center.x, center.y, center.z, extent.x, extent.y, extent.z, radius.x, radius.y, radius.z, material.handle);
        return new SceneMesh(handle, material);
    }

    public final SceneMesh skybox(float radius, SceneMaterial material) {
        Preconditions.checkParameter(material, 1);
        // The radius goes unchanged to the native creator, and the mesh keeps the one material.
        long handle = nativeCreateSkyBoxWithMaterial(radius, material.handle);
        return new SceneMesh(handle, material);
    }

    public SceneMesh$Companion(int marker) {
    }
}
