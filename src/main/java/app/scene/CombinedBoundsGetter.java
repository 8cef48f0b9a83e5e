/*
 * A deferred call that asks the native layer for the combined bounds of a scene mesh by passing
 * the mesh's handle, and returns the result unchanged.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMesh;

import kotlin.jvm.functions.Function0;

public final class CombinedBoundsGetter extends LambdaBase implements Function0 {
    public final SceneMesh mesh;

    public CombinedBoundsGetter(SceneMesh mesh) {
        this.mesh = mesh;
        super(0);
    }

    @Override
    public final Object invoke() {
        SceneMesh sceneMesh = this.mesh;
        return sceneMesh.nativeComputeCombinedBounds(sceneMesh.handle);
    }
}
