/*
 * Serves as a two-argument Kotlin function that builds a SceneMesh with the value 0.1 from the
 * SceneMaterial given as its second argument.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import kotlin.jvm.functions.Function2;

public final class SceneMeshFactory extends LambdaBase implements Function2 {
    public static final SceneMeshFactory INSTANCE = new SceneMeshFactory();

    public SceneMeshFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored. The cast runs before the null check, so a non-material
        // throws ClassCastException, while null passes the cast and then fails the check.
        SceneMaterial material = (SceneMaterial) obj2;
        Preconditions.checkParameterNotNull(material, 1);
        return new SceneMesh(0.1f, material);
    }
}
