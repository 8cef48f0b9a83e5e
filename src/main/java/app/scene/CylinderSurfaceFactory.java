/*
 * Builds a cylinder panel's mesh from its config and texture. It uses two materials: the panel's
 * own textured material, front-sided, and a translucent white one at 0.8 alpha, back-sided. The
 * radius and arc share passed to cylinderSurface are derived from the config's width and radius.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.runtime.SceneTexture;
import kotlin.jvm.functions.Function2;

public final class CylinderSurfaceFactory extends LambdaBase implements Function2 {
    public static final CylinderSurfaceFactory INSTANCE = new CylinderSurfaceFactory();

    public CylinderSurfaceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        PanelConfig panelConfig = (PanelConfig) o;
        SceneTexture texture = (SceneTexture) o1;
        Preconditions.checkBothNotNull(panelConfig, texture);
        PanelConfigOptions panelShapeConfig = (PanelConfigOptions) panelConfig;
        float f = panelShapeConfig.radiusForCylinderOrSphere;
        float f2 = panelShapeConfig.width;
        // Raises the radius to at least width/2π so the width never exceeds one full
        // circumference; e.g. width 2 with radius 0.25 gives radius 2/2π ≈ 0.318.
        float fMax = Math.max(f, f2 / 6.2831855f);
        SceneMesh$Companion companion = SceneMesh.Companion;
        float f3 = panelShapeConfig.height;
        SceneMaterial sceneMaterialCreateMaterial = PanelConfigOptions.createMaterial(panelShapeConfig, texture);
        sceneMaterialCreateMaterial.setSidedness(Sidedness.FRONT_SIDED);
        Color color = Color.valueOf(1.0f, 1.0f, 1.0f, 0.8f);
        Preconditions.checkNotNullExpression(color);
        SceneMaterial sceneMaterial = new SceneMaterial(new SceneTexture(color, new SamplerConfig()), AlphaMode.TRANSLUCENT, "");
        sceneMaterial.setUnlit(panelShapeConfig.unlit);
        sceneMaterial.setSidedness(Sidedness.BACK_SIDED);
        // The third argument is the share of the full circle the width spans, at most 1. Width 1
        // at radius 0.5 gives 1/π ≈ 0.318, and the example above gives exactly 1.
        return companion.cylinderSurface(fMax, f3, f2 / (2 * 3.1415927f * fMax), sceneMaterialCreateMaterial, sceneMaterial);
    }
}
