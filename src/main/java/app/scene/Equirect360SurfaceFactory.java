/*
 * Builds an equirectangular surface mesh for a panel, sized by the config's cylinder or sphere
 * radius and given a material made from the panel's texture. It matches the half-turn version in
 * every respect except that the span passed after the radius is 2π, a full turn.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.runtime.SceneTexture;
import kotlin.jvm.functions.Function2;

public final class Equirect360SurfaceFactory extends LambdaBase implements Function2 {
    public static final Equirect360SurfaceFactory INSTANCE = new Equirect360SurfaceFactory();

    public Equirect360SurfaceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object config, Object texture) {
        PanelConfig panelConfig = (PanelConfig) config;
        SceneTexture sceneTexture = (SceneTexture) texture;
        Preconditions.checkBothNotNull(panelConfig, sceneTexture);
        SceneMesh$Companion companion = SceneMesh.Companion;
        // 2π radians is 360 degrees. The ±π/2 pair that follows is the same as in the 180-degree
        // factory.
        float fullTurn = (float) 6.283185307179586d;
        float quarterTurn = (float) 1.5707963267948966d;
        return companion.equirectSurface(((PanelConfigOptions) panelConfig).radiusForCylinderOrSphere, fullTurn, quarterTurn, -quarterTurn, PanelConfigOptions.createMaterial((PanelConfigOptions) panelConfig, sceneTexture));
    }
}
