package app.scene;

import com.meta.spatial.runtime.SceneObject;

public final class SceneObjectVisibilityOff extends LambdaBase implements Callback1 {
    public static final SceneObjectVisibilityOff INSTANCE = new SceneObjectVisibilityOff();

    public SceneObjectVisibilityOff() {
        super(1);
    }

    /**
     * Same effect as SceneObjectHider. A null argument throws NullPointerException at
     * setIsVisible.
     */
    @Override
    public final Object invoke(Object value) {
        SceneObject sceneObject = (SceneObject)value;
        sceneObject.setIsVisible(false);
        return UnitValue.INSTANCE;
    }
}
