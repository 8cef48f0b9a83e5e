/*
 * Singleton callback that makes the given SceneObject invisible and returns Unit; its invoke does
 * the same as SceneObjectHider.
 */
package app.scene;

import com.meta.spatial.runtime.SceneObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneObjectVisibilityOff extends LambdaBase implements Function1 {
    public static final SceneObjectVisibilityOff INSTANCE = new SceneObjectVisibilityOff();

    public SceneObjectVisibilityOff() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        SceneObject sceneObject = (SceneObject)value;
        sceneObject.setIsVisible(false);
        return Unit.INSTANCE;
    }
}
