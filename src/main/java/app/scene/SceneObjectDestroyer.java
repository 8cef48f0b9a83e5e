/*
 * A singleton callback that casts its argument to SceneObject, runs the null check, destroys the
 * object and returns Unit. An argument of any other type fails the cast with ClassCastException.
 */
package app.scene;

import com.meta.spatial.runtime.SceneObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneObjectDestroyer extends LambdaBase implements Function1 {
    public static final SceneObjectDestroyer INSTANCE = new SceneObjectDestroyer();

    public SceneObjectDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        SceneObject sceneObject = (SceneObject) obj;
        Preconditions.checkNotNullParameter(sceneObject, 0);
        sceneObject.destroy();
        return Unit.INSTANCE;
    }
}
