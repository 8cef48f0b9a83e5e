/*
 * A singleton callback that casts its argument to SceneMesh, runs the null check, destroys the
 * mesh and returns Unit. A non-mesh argument fails the cast with ClassCastException.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMesh;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneMeshDestroyer extends LambdaBase implements Function1 {
    public static final SceneMeshDestroyer INSTANCE = new SceneMeshDestroyer();

    public SceneMeshDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SceneMesh sceneMesh = (SceneMesh) obj;
        Preconditions.checkNotNullParameter(sceneMesh, 0);
        sceneMesh.destroy();
        return Unit.INSTANCE;
    }
}
