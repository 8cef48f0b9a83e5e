package app.scene;

import com.meta.spatial.runtime.TriangleMesh;

public final class TriangleMeshDestroyer extends LambdaBase implements Callback1 {
    public static final TriangleMeshDestroyer INSTANCE = new TriangleMeshDestroyer();

    public TriangleMeshDestroyer() {
        super(1);
    }

    /**
     * Destroys a TriangleMesh. A null argument fails the parameter check before destroy() runs.
     */
    @Override
    public final Object invoke(Object value) {
        TriangleMesh mesh = (TriangleMesh)value;
        Preconditions.checkNotNullParameter(mesh, 0);
        mesh.destroy();
        return UnitValue.INSTANCE;
    }
}
