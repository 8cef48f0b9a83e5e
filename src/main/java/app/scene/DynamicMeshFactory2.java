package app.scene;

import com.lorletix.guardiansetup.render.DynamicMesh;

import kotlin.jvm.functions.Function0;

/**
 * Default DynamicMesh factory: builds a fresh DynamicMesh with no arguments on every call.
 */
public final class DynamicMeshFactory2 extends LambdaBase implements Function0 {
    public static final DynamicMeshFactory2 INSTANCE = new DynamicMeshFactory2();

    public DynamicMeshFactory2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DynamicMesh();
    }
}
