/*
 * Wraps the SceneMaterial passed as the second argument in a SceneMesh with corners at -0.025 and
 * 0.025 on every axis, so each side measures 0.05 and the cube is centred on the origin.
 */
package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import kotlin.jvm.functions.Function2;

public final class SmallCubeMeshFactory extends LambdaBase implements Function2 {
    public static final SmallCubeMeshFactory FACTORY = new SmallCubeMeshFactory();

    public SmallCubeMeshFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object materialArg) {
        SceneMaterial it = (SceneMaterial) materialArg;
        return new SceneMesh(new Vector3(-0.025F, -0.025F, -0.025F), new Vector3(0.025F, 0.025F, 0.025F), it);
    }
}
