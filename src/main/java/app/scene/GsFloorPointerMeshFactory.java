package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import kotlin.jvm.functions.Function2;

public final class GsFloorPointerMeshFactory extends LambdaBase implements Function2 {
    public static final GsFloorPointerMeshFactory FACTORY = new GsFloorPointerMeshFactory();

    public GsFloorPointerMeshFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object materialArg) {
        SceneMaterial it = (SceneMaterial) materialArg;
        // Marker 0.1 wide and deep and 0.01 tall, its top face at y = 0, where the pointer meets
        // the floor.
        return new SceneMesh(new Vector3(-0.05F, -0.01F, -0.05F), new Vector3(0.05F, 0.0F, 0.05F), it);
    }
}
