package app.scene;

import com.meta.spatial.runtime.SceneObject;

public final class SceneObjectHider extends LambdaBase implements Callback1 {
    public static final SceneObjectHider INSTANCE = new SceneObjectHider();

    public SceneObjectHider() {
        super(1);
    }

    /**
     * Hides the given SceneObject. There is no null check, so null throws NullPointerException.
     */
    @Override
    public final Object invoke(Object value) {
        SceneObject sceneObject = (SceneObject)value;
        sceneObject.setIsVisible(false);
        return UnitValue.INSTANCE;
    }
}
