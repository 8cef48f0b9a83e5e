/*
 * Singleton factory returning a new default-constructed DynamicMesh on every invoke, so callers
 * never share one mesh.
 */
package app.scene;

import com.lorletix.guardiansetup.render.DynamicMesh;

import kotlin.jvm.functions.Function0;

public final class DynamicMeshDefaultFactory extends LambdaBase implements Function0 {
    public static final DynamicMeshDefaultFactory INSTANCE = new DynamicMeshDefaultFactory();

    public DynamicMeshDefaultFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DynamicMesh();
    }
}
