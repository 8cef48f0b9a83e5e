/*
 * Singleton factory that returns a new MeshMaterialOverrides built from the argument 0 each time
 * it is invoked.
 */
package app.scene;

import com.meta.spatial.toolkit.MeshMaterialOverrides;

import kotlin.jvm.functions.Function0;

public final class MeshMaterialOverridesFactory extends LambdaBase implements Function0 {
    public static final MeshMaterialOverridesFactory INSTANCE = new MeshMaterialOverridesFactory();

    public MeshMaterialOverridesFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MeshMaterialOverrides(0);
    }
}
