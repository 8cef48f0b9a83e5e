/*
 * Builds an equirectangular surface mesh for a panel, sized by the config's cylinder or sphere
 * radius and given a material made from the panel's texture. Besides the radius, the call passes a
 * horizontal span of π radians (half a turn) and bounds of +π/2 and −π/2.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.runtime.SceneTexture;
import kotlin.jvm.functions.Function2;

public final class Equirect180SurfaceFactory extends LambdaBase implements Function2 {
    public static final Equirect180SurfaceFactory INSTANCE = new Equirect180SurfaceFactory();

    public Equirect180SurfaceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object config, Object texture) {
        PanelConfig panelConfig = (PanelConfig) config;
        SceneTexture sceneTexture = (SceneTexture) texture;
        Preconditions.checkBothNotNull(panelConfig, sceneTexture);
        SceneMesh$Companion companion = SceneMesh.Companion;
        // π radians is 180 degrees and π/2 is 90 degrees. The three angles are passed to
        // equirectSurface in the order span, then +π/2, then −π/2.
        float halfTurn = (float) 3.141592653589793d;
        float quarterTurn = (float) 1.5707963267948966d;
        return companion.equirectSurface(((PanelConfigOptions) panelConfig).radiusForCylinderOrSphere, halfTurn, quarterTurn, -quarterTurn, PanelConfigOptions.createMaterial((PanelConfigOptions) panelConfig, sceneTexture));
    }
}
