/*
 * Builds the flat mesh for a panel from its width, height and pivot offsets. With includeGlass
 * set, it makes a panel mesh ±0.001 deep, with fixed glass dimensions and a second material that
 * is fully transparent and additive. Otherwise it makes a plain SceneMesh ±0.00001 deep that uses
 * only the texture material. Both paths move an alpha-blended panel that is not drawn as a layer
 * into the PREPROCESS sort order.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.SceneMaterial;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneMesh$Companion;
import com.meta.spatial.runtime.SceneTexture;
import kotlin.jvm.functions.Function2;

public final class GlassPanelSurfaceFactory extends LambdaBase implements Function2 {
    public static final GlassPanelSurfaceFactory INSTANCE = new GlassPanelSurfaceFactory();

    public GlassPanelSurfaceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object config, Object texture) {
        PanelConfig panelConfig = (PanelConfig) config;
        SceneTexture sceneTexture = (SceneTexture) texture;
        Preconditions.checkBothNotNull(panelConfig, sceneTexture);
        PanelConfigOptions panelConfigOptions = (PanelConfigOptions) panelConfig;
        if (panelConfigOptions.includeGlass) {
            SceneMesh$Companion companion = SceneMesh.Companion;
            float width = panelConfigOptions.width;
            // Each axis runs from -pivot*size to (1-pivot)*size. Width 2 with pivotOffsetWidth 0.5
            // gives x from -1 to 1, and a pivot of 0 gives x from 0 to 2.
            float offsetX = -panelConfigOptions.pivotOffsetWidth;
            float height = panelConfigOptions.height;
            float offsetY = -panelConfigOptions.pivotOffsetHeight;
            Vector3 minCorner = VectorFactory.createVector3(offsetX * width, offsetY * height, -0.001f);
            Vector3 maxCorner = VectorFactory.createVector3((offsetX + 1.0f) * width, (offsetY + 1.0f) * height, 0.001f);
            Vector3 glassDimensions = new Vector3(0.01f, 0.01f, 0.0002f);
            SceneMaterial material = PanelConfigOptions.createMaterial(panelConfigOptions, sceneTexture);
            // The sort order changes only when all three hold: the blend type is ALPHA_BLEND, the
            // layer is disabled, and layerConfig is null. If any one fails, the material keeps its
            // default order.
            if (panelConfig.layerBlendType == LayerBlendType.ALPHA_BLEND && !panelConfigOptions.enableLayer && panelConfigOptions.layerConfig == null) {
                material.setSortOrder(SortOrder.PREPROCESS);
            }
            // All four channels are 0, giving transparent black, so the additive second material
            // adds no color to what lies behind.
            Color clearColor = Color.valueOf(0.0f, 0.0f, 0.0f, 0.0f);
            Preconditions.checkResult(clearColor);
            return companion.panel(minCorner, maxCorner, glassDimensions, material, new SceneMaterial(new SceneTexture(clearColor, new SamplerConfig()), AlphaMode.ADDITIVE, ""));
        }
        SceneMesh$Companion companion = SceneMesh.Companion;
        float width = panelConfigOptions.width;
        float offsetX = -panelConfigOptions.pivotOffsetWidth;
        float height = panelConfigOptions.height;
        float offsetY = -panelConfigOptions.pivotOffsetHeight;
        // This is the same corner math as the glass path, with a much thinner depth of ±1e-5.
        Vector3 minCorner = VectorFactory.createVector3(offsetX * width, offsetY * height, -1.0E-5f);
        Vector3 maxCorner = VectorFactory.createVector3((offsetX + 1.0f) * width, (offsetY + 1.0f) * height, 1.0E-5f);
        SceneMaterial material = PanelConfigOptions.createMaterial(panelConfigOptions, sceneTexture);
        if (panelConfig.layerBlendType == LayerBlendType.ALPHA_BLEND && !panelConfigOptions.enableLayer && panelConfigOptions.layerConfig == null) {
            material.setSortOrder(SortOrder.PREPROCESS);
        }
        Preconditions.checkBothNotNull(minCorner, maxCorner);
        return new SceneMesh(minCorner, maxCorner, material);
    }
}
