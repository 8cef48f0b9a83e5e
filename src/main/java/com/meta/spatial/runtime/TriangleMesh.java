/*
 * Owns a native triangle mesh built from an index buffer and one material handle, and lets callers
 * replace its geometry or its primitive list in place through that handle. The handle is released
 * explicitly by destroy or, on finalization, by scheduling the object with ObjectCleaner.
 */
package com.meta.spatial.runtime;

import app.scene.IterableHelper;
import app.scene.ObjectCleaner;
import app.scene.ObjectFactory;
import app.scene.Preconditions;
import app.scene.TriangleMeshDestroyer;

import java.util.AbstractCollection;

public final class TriangleMesh {
    public long handle;
    public SceneMaterial[] materials;

    public TriangleMesh(int vertexFormat, int indexFormat, int[] indices, SceneMaterial[] materials) {
        Preconditions.checkThirdAndFourthParametersNotNull(indices, materials);
        this.materials = new SceneMaterial[0];
        // Only the first material is kept and passed to the native mesh.
        this.materials = (SceneMaterial[]) Preconditions.copyOf(materials, 1);
        AbstractCollection<Long> materialHandles = ObjectFactory.newArrayList(1);
        // Reading materials[0] means an empty materials array cannot reach nativeCreateMesh.
        materialHandles.add(materials[0].handle);
        this.handle = this.nativeCreateMesh(vertexFormat, indexFormat, indices, IterableHelper.toLongArray(materialHandles));
    }

    public final void destroy() {
        // Zeroing the handle means a second call skips nativeDestroy.
        if (this.handle != 0L) {
            this.nativeDestroy(this.handle);
            this.handle = 0;
        }
        // The materials array is reset to empty even when the handle was already zero.
        this.materials = new SceneMaterial[0];
    }

    @Override
    public final void finalize() {
        ObjectCleaner.schedule(this, TriangleMeshDestroyer.INSTANCE);
    }

    public final void updateGeometry(int vertexFormat, float[] positions, float[] normals, float[] uvs, int[] indices) {
        // Replaces the vertex attributes and indices of the existing native mesh in place; no new
        // handle is created.
        this.nativeUpdateGeometry(this.handle, vertexFormat, positions, normals, uvs, indices);
    }

    public final void updatePrimitives(int vertexFormat, int[] primitives) {
        // A null primitives array is rejected before it reaches native code.
        Preconditions.checkParameterNotNull(primitives, 1);
        this.nativeUpdatePrimitives(this.handle, vertexFormat, primitives);
    }

    private final native long nativeCreateMesh(int vertexFormat, int indexFormat, int[] indices, long[] materials);

    private final native void nativeDestroy(long handle);

    private final native void nativeUpdateGeometry(long handle, int vertexFormat, float[] positions, float[] normals, float[] uvs, int[] indices);

    private final native void nativeUpdatePrimitives(long handle, int vertexFormat, int[] primitives);
}
