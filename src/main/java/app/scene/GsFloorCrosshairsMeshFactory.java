package app.scene;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import kotlin.jvm.functions.Function2;

public final class GsFloorCrosshairsMeshFactory extends LambdaBase implements Function2 {
    public static final GsFloorCrosshairsMeshFactory FACTORY = new GsFloorCrosshairsMeshFactory();

    public GsFloorCrosshairsMeshFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object materialArg) {
        SceneMaterial it = (SceneMaterial) materialArg;
        // Floor tile 2 wide and deep and 0.01 tall, its top face at y = 0, that the crosshair
        // grid is drawn on.
        return new SceneMesh(new Vector3(-1.0F, -0.01F, -1.0F), new Vector3(1.0F, 0.0F, 1.0F), it);
    }
}
