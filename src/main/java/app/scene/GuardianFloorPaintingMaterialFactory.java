/*
 * Builds the boundary-painting floor material: each call makes a new translucent cyan texture and
 * an unlit translucent material, ignoring both arguments.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneTexture;
import kotlin.jvm.functions.Function2;

/** The material of the floor area painted while the boundary is drawn: translucent cyan, unlit. */
public final class GuardianFloorPaintingMaterialFactory extends LambdaBase implements Function2 {
    public static final GuardianFloorPaintingMaterialFactory FACTORY = new GuardianFloorPaintingMaterialFactory();

    public GuardianFloorPaintingMaterialFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object contextArg, Object entity) {
        // Color.valueOf reads the int as ARGB, so the top byte 0x66 makes the colour partly
        // transparent, which is why the material uses TRANSLUCENT mode.
        SceneTexture texture = new SceneTexture(Color.valueOf(0x6600FFFF), new SamplerConfig());
        return new SceneMaterial(texture, AlphaMode.TRANSLUCENT, SceneMaterial.UNLIT_SHADER);
    }
}
