/*
 * Builds the floor pointer's material on demand: each call makes a new opaque white texture and an
 * unlit opaque material, ignoring both arguments.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneTexture;
import kotlin.jvm.functions.Function2;

/** The floor pointer's material: plain opaque white, unlit. */
public final class FloorPointerMaterialFactory extends LambdaBase implements Function2 {
    /**
     * One shared instance, so callers need not construct their own.
     */
    public static final FloorPointerMaterialFactory FACTORY = new FloorPointerMaterialFactory();

    public FloorPointerMaterialFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object contextArg, Object entity) {
        // Color.valueOf reads the int as ARGB, so the top 0xFF byte makes the colour fully opaque.
        SceneTexture texture = new SceneTexture(Color.valueOf(0xFFFFFFFF), new SamplerConfig());
        return new SceneMaterial(texture, AlphaMode.OPAQUE, SceneMaterial.UNLIT_SHADER);
    }
}
