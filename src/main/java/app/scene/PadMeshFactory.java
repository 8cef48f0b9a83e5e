/*
 * Wraps the SceneMaterial given as the second argument in a SceneMesh with corners (-0.2, -0.1,
 * -0.2) and (0.2, 0, 0.2), an extent of 0.4 by 0.1 by 0.4 whose top lies at y = 0.
 */
package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import kotlin.jvm.functions.Function2;

public final class PadMeshFactory extends LambdaBase implements Function2 {
    public static final PadMeshFactory FACTORY = new PadMeshFactory();

    public PadMeshFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object materialArg) {
        SceneMaterial it = (SceneMaterial) materialArg;
        return new SceneMesh(new Vector3(-0.2F, -0.1F, -0.2F), new Vector3(0.2F, 0.0F, 0.2F), it);
    }
}
