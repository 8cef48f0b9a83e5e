/*
 * Builds a panel's visual on a scene object from its config and surface. It replaces the object's
 * mesh with one made by the config's mesh creator over the surface texture. When the options carry
 * a layer config, it also adds a scene layer whose kind follows the shape type. The config must be
 * a PanelConfigOptions, because the constructor casts it. The new layer is kept in layer, with the
 * layer config's secure, filter and z-index values applied to it.
 */
package app.scene;

import android.graphics.Color;

import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.PanelSurface;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.SceneSwapchain;
import com.meta.spatial.runtime.SceneTexture;

public final class PanelShape {
    public Vector3 scale;
    public PanelLayer layer;
    public final PanelConfig config;
    public final SceneObject sceneObject;
    public PanelSurface panelSurface;

    public PanelShape(PanelConfig panelConfig, PanelSurface surface, Scene scene, SceneObject object) {
        PanelLayer newLayer;
        Preconditions.checkNotNullParameter(scene, 0);
        Preconditions.checkNotNullParameter(surface, 2);
        super();
        this.config = panelConfig;
        this.panelSurface = surface;
        this.sceneObject = object;
        this.scale = new Vector3(1.0f, 1.0f, 1.0f);
        SceneTexture texture = surface.texture;
        // A surface without a texture gets a fully transparent color texture with a default
        // sampler, so the mesh creator always receives a texture.
        if (texture == null) {
            Color color = Color.valueOf(0);
            Preconditions.checkNotNullExpression(color);
            texture = new SceneTexture(color, new SamplerConfig());
        }
        SceneMesh sceneMesh = this.sceneObject.mesh;
        // The object's previous mesh is destroyed before the replacement is installed under the
        // name "panel".
        if (sceneMesh != null) {
            sceneMesh.destroy();
        }
        SceneMesh sceneMesh2 = (SceneMesh) panelConfig.resolveMeshCreator().invoke(panelConfig, texture);
        this.sceneObject.setSceneMesh(sceneMesh2, "panel");
        PanelLayer panelLayer = this.layer;
        if (panelLayer != null) {
            panelLayer.destroy();
        }
        this.layer = null;
        PanelConfigOptions options = (PanelConfigOptions) panelConfig;
        PanelLayerConfig panelLayerConfig2 = options.layerConfig;
        if (panelLayerConfig2 != null) {
            // A layer config requires the surface to have a swapchain, and this check runs before
            // any layer is made.
            SceneSwapchain swapchain = this.panelSurface.swapchain;
            Preconditions.checkNotNull(swapchain);
            // Layer kind is chosen by the ordinal of the panel shape type
            switch (options.panelShapeType.ordinal()) {
                case 0:
                    newLayer = new QuadPanelLayer(scene, this.sceneObject, swapchain, options.stereoMode, options.width, options.height, options.pivotOffsetWidth, options.pivotOffsetHeight);
                    break;
                case 1: {
                    float width = options.width;
                    // The radius is raised to at least width/2π, so the arc width/radius passed on
                    // is at most about 2π. For example, width 1 with radius 0.1 gives a radius of
                    // about 0.159 and an arc of 2π, while the default radius of 100 gives an arc
                    // of 0.01.
                    float radius = Math.max(options.radiusForCylinderOrSphere, width / (float) 6.283185307179586);
                    // For example, width 1 and height 0.75 give a ratio of about 1.33.
                    float aspectRatio = width / options.height;
                    newLayer = new CylinderPanelLayer(scene, this.sceneObject, swapchain, options.stereoMode, radius, width / radius, aspectRatio, options.pivotOffsetWidth, options.pivotOffsetHeight);
                    break;
                }
                case 2:
                    // Passes a full 2π angle; case 3 passes π with the same radius and pivots.
                    newLayer = new EquirectPanelLayer(scene, this.sceneObject, swapchain, options.stereoMode, options.radiusForCylinderOrSphere, (float) 6.283185307179586, options.pivotOffsetWidth, options.pivotOffsetHeight);
                    break;
                case 3:
                    newLayer = new EquirectPanelLayer(scene, this.sceneObject, swapchain, options.stereoMode, options.radiusForCylinderOrSphere, (float) Math.PI, options.pivotOffsetWidth, options.pivotOffsetHeight);
                    break;
                default:
                    // Any other ordinal throws before a layer is stored.
                    throw new InvalidFilterException(0);
            }
            PanelLayer panelLayer2 = this.layer;
            if (panelLayer2 != null) {
                panelLayer2.destroy();
            }
            this.layer = newLayer;
            PanelLayerConfig panelLayerConfig3 = panelLayerConfig2;
            // Secure and filters are always set on a new layer, while the z index is set only when
            // it is nonzero.
            newLayer.scene_.setLayerSecure(newLayer.id_, panelLayerConfig3.secure);
            PanelLayer panelLayer3 = this.layer;
            if (panelLayer3 != null) {
                panelLayer3.scene_.setLayerFilters(panelLayer3.id_, panelLayerConfig3.filters);
            }
            int zIndex = panelLayerConfig3.zIndex;
            if (zIndex != 0) {
                PanelLayer panelLayer4 = this.layer;
                if (panelLayer4 != null) {
                    panelLayer4.scene_.setLayerZIndex(panelLayer4.id_, zIndex);
                }
            }
        }
    }
}
