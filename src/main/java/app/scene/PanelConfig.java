/*
 * Holds a panel's geometry, material and compositor-layer settings, sets their defaults in the
 * constructor, and turns them into a mesh-creator function. resolveMeshCreator first rewrites
 * alphaMode, panelShader, forceSceneTexture and enableLayer from layerConfig, layerBlendType,
 * enableTransparent and enableLayerFeatheredEdge. It then returns the creator that matches
 * panelShapeType, and resolveDefaults runs the same step. A caller-supplied sceneMeshCreator skips
 * both steps. Both resolving methods cast this to PanelConfigOptions, so any instance that is not
 * one throws ClassCastException.
 */
package app.scene;

import com.meta.spatial.runtime.SceneMaterial;
import kotlin.jvm.functions.Function2;

public abstract class PanelConfig {
    /**
     * Equal to the default radiusForCylinderOrSphere set in the constructor.
     */
    public static final float MAX_RADIUS = 100.0f;
    public static final CompanionHolder Companion = new CompanionHolder(0);
    /**
     * Pivot fractions along height and width, where 0.5 centres the pivot; PanelInputSystem turns
     * (pivot - 0.5) times the size into the ISDK local offset.
     */
    public float pivotOffsetHeight;
    public float pivotOffsetWidth;
    public float fractionOfScreen;
    public float height;
    public float width;
    public float radiusForCylinderOrSphere;
    public boolean unlit;
    public boolean includeGlass;
    public StereoMode stereoMode;
    public AlphaMode alphaMode;
    public boolean forceSceneTexture;
    public String panelShader;
    /**
     * When non-null, resolveMeshCreator returns it unchanged and leaves every layer and material
     * field as it is.
     */
    public Function2 sceneMeshCreator;
    public PanelLayerConfig layerConfig;
    public PanelShapeType panelShapeType;
    public boolean enableTransparent;
    public boolean enableLayerFeatheredEdge;
    public LayerBlendType layerBlendType;
    public boolean enableLayer;
    /**
     * Fixed shape-to-mesh factories; resolveMeshCreator returns one of these unless
     * sceneMeshCreator is set.
     */
    public final Function2 quadMeshCreator;
    public final Function2 cylinderMeshCreator;
    public final Function2 equirectMeshCreator;
    public final Function2 equirect180MeshCreator;

    public PanelConfig() {
        // The default config already has a layer config, so resolving with defaults turns
        // enableLayer on. Because enableTransparent is true, OPAQUE is then treated as MASKED,
        // giving MASKED_HOLE_PUNCH, forceSceneTexture true and HOLE_PUNCH_PANEL_ALPHA_SHADER.
        PanelLayerConfig panelLayerConfig = new PanelLayerConfig(0);
        panelLayerConfig.alphaBlend = null;
        panelLayerConfig.colorScaleBias = null;
        panelLayerConfig.zIndex = 0;
        panelLayerConfig.secure = false;
        panelLayerConfig.filters = 0;
        this.pivotOffsetHeight = 0.5f;
        this.pivotOffsetWidth = 0.5f;
        this.fractionOfScreen = 0.5f;
        this.height = 0.75f;
        this.width = 1.0f;
        this.radiusForCylinderOrSphere = 100.0f;
        this.unlit = true;
        this.includeGlass = true;
        this.stereoMode = StereoMode.None;
        this.alphaMode = AlphaMode.HOLE_PUNCH;
        this.forceSceneTexture = true;
        this.panelShader = SceneMaterial.HOLE_PUNCH_PANEL_SHADER;
        this.sceneMeshCreator = null;
        this.layerConfig = panelLayerConfig;
        this.panelShapeType = PanelShapeType.QUAD;
        this.enableTransparent = true;
        this.enableLayerFeatheredEdge = false;
        this.layerBlendType = LayerBlendType.OPAQUE;
        this.enableLayer = false;
        this.quadMeshCreator = GlassPanelSurfaceFactory.INSTANCE;
        this.cylinderMeshCreator = CylinderSurfaceFactory.INSTANCE;
        this.equirectMeshCreator = Equirect360SurfaceFactory.INSTANCE;
        this.equirect180MeshCreator = Equirect180SurfaceFactory.INSTANCE;
    }

    /**
     * Settles the layer, alpha and shader settings before a surface is made for them, so the
     * surface gets a swapchain when the panel will have a layer.
     */
    public final void resolveDefaults() {
        resolveMeshCreator();
    }

    // Applies the layer blend settings to the material fields and picks the mesh creator for the panel shape.
    public final Function2 resolveMeshCreator() {
        PanelConfigOptions panelConfigOptions = (PanelConfigOptions) this;
        Function2 sceneMeshCreator = panelConfigOptions.sceneMeshCreator;
        if (sceneMeshCreator == null) {
            // Gives an enabled layer a default config, so the block below still applies its blend
            // settings.
            if (panelConfigOptions.enableLayer && panelConfigOptions.layerConfig == null) {
                PanelLayerConfig panelLayerConfig = new PanelLayerConfig(0);
                panelLayerConfig.alphaBlend = null;
                panelLayerConfig.colorScaleBias = null;
                panelLayerConfig.zIndex = 0;
                panelLayerConfig.secure = false;
                panelLayerConfig.filters = 0;
                panelConfigOptions.layerConfig = panelLayerConfig;
            }
            layerSetup: {
                // Any non-null layerConfig switches enableLayer on, even when it was false.
                if (panelConfigOptions.layerConfig != null) {
                    panelConfigOptions.enableLayer = true;
                    LayerBlendType layerBlendType = this.layerBlendType;
                    if (layerBlendType == LayerBlendType.OPAQUE) {
                        // An opaque, non-transparent layer leaves forceSceneTexture as it was and
                        // uses the edge shader only when feathering is on.
                        if (!panelConfigOptions.enableTransparent) {
                            if (this.enableLayerFeatheredEdge) {
                                panelConfigOptions.alphaMode = AlphaMode.TRANSLUCENT_HOLE_PUNCH;
                                panelConfigOptions.panelShader = SceneMaterial.HOLE_PUNCH_PANEL_EDGE_SHADER;
                            } else {
                                panelConfigOptions.alphaMode = AlphaMode.HOLE_PUNCH;
                                panelConfigOptions.panelShader = SceneMaterial.HOLE_PUNCH_SHADER;
                            }
                            break layerSetup;
                        }
                        // A transparent opaque layer is rendered as masked.
                        layerBlendType = LayerBlendType.MASKED;
                    }
                    if (layerBlendType == LayerBlendType.MASKED) {
                        panelConfigOptions.forceSceneTexture = true;
                        panelConfigOptions.alphaMode = AlphaMode.MASKED_HOLE_PUNCH;
                    } else if (layerBlendType == LayerBlendType.ALPHA_BLEND) {
                        panelConfigOptions.forceSceneTexture = true;
                        panelConfigOptions.alphaMode = AlphaMode.TRANSLUCENT_HOLE_PUNCH;
                    } else {
                        SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
                        LogCategory logCategory = LogCategory.PANEL;
                        LogLevel logLevel = LogLevel.ERROR;
                        if (spatialLogger.isLoggable(logCategory, logLevel)) {
                            spatialLogger.log(logCategory, logLevel, "SPATIAL", "Invalid overlay blend type", Preconditions.emptyMap());
                        }
                        break layerSetup;
                    }
                    // Masked and alpha-blended layers share the alpha shader, which is swapped for
                    // the feather shader when feathered edges are on.
                    panelConfigOptions.panelShader = SceneMaterial.HOLE_PUNCH_PANEL_ALPHA_SHADER;
                    if (this.enableLayerFeatheredEdge) {
                        panelConfigOptions.panelShader = SceneMaterial.HOLE_PUNCH_PANEL_FEATHER_SHADER;
                    }
                }
            }
            // The ordinal branches follow PanelShapeType's declaration order, so reordering that
            // enum changes which creator is returned; an ordinal above 3 throws
            // InvalidFilterException.
            int iOrdinal = panelConfigOptions.panelShapeType.ordinal();
            if (iOrdinal == 0) {
                return this.quadMeshCreator;
            }
            if (iOrdinal == 1) {
                return this.cylinderMeshCreator;
            }
            if (iOrdinal == 2) {
                return this.equirectMeshCreator;
            }
            if (iOrdinal != 3) {
                throw new InvalidFilterException(0);
            }
            sceneMeshCreator = this.equirect180MeshCreator;
        }
        return sceneMeshCreator;
    }
}
