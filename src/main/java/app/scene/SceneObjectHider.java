/*
 * Singleton callback that hides the given SceneObject by setting its visibility to false, then
 * returns Unit.
 */
package app.scene;

import com.meta.spatial.runtime.SceneObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SceneObjectHider extends LambdaBase implements Function1 {
    public static final SceneObjectHider INSTANCE = new SceneObjectHider();

    public SceneObjectHider() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // There is no null check, unlike the destroyer callbacks, so a null argument fails at
        // setIsVisible.
        SceneObject sceneObject = (SceneObject)value;
        sceneObject.setIsVisible(false);
        return Unit.INSTANCE;
    }
}
