package scene;

import app.scene.LambdaBase;

import com.meta.spatial.toolkit.Transform;

import kotlin.jvm.functions.Function0;

/** Default Transform factory, building a fresh instance (identity pose) on every call. */
public final class TransformFactory extends LambdaBase implements Function0 {
    public static final TransformFactory INSTANCE = new TransformFactory();

    public TransformFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new Transform();
    }
}
