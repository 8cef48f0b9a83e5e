/*
 * Singleton callback that null-checks the given TriangleMesh, destroys it and returns Unit,
 * matching SceneMaterialDestroyer for meshes.
 */
package app.scene;

import com.meta.spatial.runtime.TriangleMesh;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TriangleMeshDestroyer extends LambdaBase implements Function1 {
    public static final TriangleMeshDestroyer INSTANCE = new TriangleMeshDestroyer();

    public TriangleMeshDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        TriangleMesh mesh = (TriangleMesh)value;
        Preconditions.checkNotNullParameter(mesh, 0);
        mesh.destroy();
        return Unit.INSTANCE;
    }
}
