/*
 * Singleton callback that destroys the SceneMaterial it is given and then returns Unit.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMaterial;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneMaterialDestroyer extends LambdaBase implements Function1 {
    public static final SceneMaterialDestroyer INSTANCE = new SceneMaterialDestroyer();

    public SceneMaterialDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // A non-null argument of another type fails here with ClassCastException; a null one
        // passes the cast and is caught by the check below.
        SceneMaterial material = (SceneMaterial)value;
        Preconditions.checkNotNullParameter(material, 0);
        material.destroy();
        return Unit.INSTANCE;
    }
}
