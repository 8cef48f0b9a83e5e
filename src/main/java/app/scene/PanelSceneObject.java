/*
 * A scene object that renders panel content onto a PanelSurface and keeps the display, input
 * listener, shape and surface that belong to it. Both constructors follow the same order: resolve
 * option defaults, apply any size cached for the entity, create the surface, attach a display
 * built by the given four-argument factory, and build the shape on that surface. They differ only
 * in whether the display's content comes from an Intent or from a view-creating function.
 * destroyInternal releases these parts in turn, and resolveInput waits for the display's pending
 * input work.
 */
package app.scene;

import android.content.Intent;
import android.view.Surface;

import com.meta.spatial.core.Entity;
import com.meta.spatial.core.Vector2;
import com.meta.spatial.core.Vector3;
import com.meta.spatial.runtime.PanelSurface;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneMesh;
import com.meta.spatial.runtime.SceneObject;

import java.util.concurrent.Future;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PanelSceneObject extends SceneObject {
    public static final CompanionHolder Companion = new CompanionHolder(0);
    public static final Logger logger;
    public PanelDisplay2 panelDisplay_;
    /**
     * A value of -1 means no panel input listener is registered; attachDisplay replaces it and
     * destroyInternal resets it.
     */
    public long PanelInputListenerId = -1L;
    public PanelSurface panelSurface_;
    public PanelShape panelShape_;

    static {
        LogCategory category = LogCategory.PANEL;
        String executionId = SpatialLogger.EXEC_TAG;
        logger = new Logger(category, "PanelSceneObject");
    }

    public PanelSceneObject(Intent intent, Entity entityState, AppContext appContext, PanelConfigOptions optionsState, Scene sceneState, Function4 createDisplayState) {
        super(sceneState, entityState);
        Preconditions.checkNotNullParameters(appContext, optionsState, createDisplayState, 1);
        Preconditions.checkNotNull(sceneState);
        // Defaults are resolved before the cached size is applied, so the cached width and height
        // are the values the surface and shape see.
        optionsState.resolveDefaults();
        // A size cached for this entity in PanelDimensionsCache overrides the configured width and
        // height.
        Vector2 dimensions = (Vector2) PanelDimensionsCache.map.get(entityState);
        if (dimensions != null) {
            optionsState.width = dimensions.x;
            optionsState.height = dimensions.y;
        }
        // The surface must exist before attachDisplay, which passes panelSurface_ to the display
        // factory, and before the shape, which is built on it.
        panelSurface_ = createSurface(optionsState);
        int clickButtons = optionsState.clickButtons;
        attachDisplay(appContext, new PanelCreateAction(intent, appContext, optionsState, this, createDisplayState), clickButtons);
        PanelSurface panelSurface = panelSurface_;
        panelShape_ = new PanelShape(optionsState, panelSurface, sceneState, this);
    }

    /**
     * The view path: PanelGetViewAction produces the display from the view-creating function
     * instead of an Intent. Otherwise the steps match the constructor above.
     */
    public PanelSceneObject(Entity entityState, AppContext appContext, PanelConfigOptions optionsState, Scene sceneState, Function1 getViewState, Function4 createDisplayState) {
        super(sceneState, entityState);
        Preconditions.checkNotNullParameter(appContext, 1);
        Preconditions.checkNotNullParameters(optionsState, getViewState, createDisplayState, 3);
        Preconditions.checkNotNull(sceneState);
        optionsState.resolveDefaults();
        Vector2 dimensions = (Vector2) PanelDimensionsCache.map.get(entityState);
        if (dimensions != null) {
            optionsState.width = dimensions.x;
            optionsState.height = dimensions.y;
        }
        panelSurface_ = createSurface(optionsState);
        int clickButtons = optionsState.clickButtons;
        attachDisplay(appContext, new PanelGetViewAction(appContext, optionsState, this, getViewState, createDisplayState), clickButtons);
        PanelSurface panelSurface = panelSurface_;
        panelShape_ = new PanelShape(optionsState, panelSurface, sceneState, this);
    }

    /**
     * Sizes the surface in pixels and logs the created surface at debug level. It renders
     * offscreen when there is no layer config, and otherwise only if forceSceneTexture is set.
     */
    private final PanelSurface createSurface(PanelConfigOptions optionsState) {
        PanelLayerConfig layerConfig = optionsState.layerConfig;
        boolean offscreen = true;
        if (layerConfig != null) {
            offscreen = optionsState.forceSceneTexture;
        }
        Scene scene = this.scene;
        int width = optionsState.layoutWidthInPx;
        int baseWidth = width;
        // A positive pixel width wins. Otherwise dp converts with dpi/160: for example, 400 dp at
        // 320 dpi gives 800 px. With neither set, the width is 2064 times fractionOfScreen, so 0.5
        // gives 1032.
        if (width <= 0) {
            float widthInDp = optionsState.layoutWidthInDp;
            width = (int) (widthInDp > 0.0f ? widthInDp * optionsState.layoutDpi / 160.0f
                    : 2064.0f * optionsState.fractionOfScreen);
        }
        int height = optionsState.layoutHeightInPx;
        if (height <= 0) {
            float heightInDp = optionsState.layoutHeightInDp;
            float numerator;
            float denominator;
            if (heightInDp > 0.0f) {
                numerator = heightInDp * optionsState.layoutDpi;
                denominator = 160.0f;
            } else {
                // When no pixel width was given, baseWidth is recomputed the same way as width, so
                // the aspect-ratio branch uses the derived width.
                if (baseWidth <= 0) {
                    float widthInDp = optionsState.layoutWidthInDp;
                    baseWidth = (int) (widthInDp > 0.0f ? widthInDp * optionsState.layoutDpi / 160.0f
                            : 2064.0f * optionsState.fractionOfScreen);
                }
                // keep the panel's aspect ratio
                numerator = baseWidth * optionsState.height;
                // For example, an 800 px width with a configured width of 0.5 and a height of 0.25
                // gives 800 * 0.25 / 0.5 = 400 px.
                denominator = optionsState.width;
            }
            height = (int) (numerator / denominator);
        }
        int mips = optionsState.mips;
        SamplerConfig samplerConfig = optionsState.samplerConfig;
        boolean hasLayer = StringUtils.notNull(layerConfig);
        String effectShader = optionsState.effectShader;
        // The surface is secure only when a layer config exists and sets secure.
        boolean secure = layerConfig != null ? layerConfig.secure : false;
        PanelSurface panelSurface = new PanelSurface(scene, width, height, mips, samplerConfig, hasLayer, offscreen, effectShader, secure);
        Logger logger2 = logger;
        SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
        LogLevel logLevel = LogLevel.DEBUG;
        if (Logger.isEnabled(logLevel, logger2, spatialLogger)) {
            Surface surface = panelSurface.surface;
            Pair surfaceEntry = ObjectFactory.to("surface", surface != null ? surface.toString() : null);
            Surface surface2 = panelSurface.surface;
            Logger.logIfEnabled(logLevel, logger2, spatialLogger, "Surface created", MapBuilder.mapOf("isValid", surface2 != null ? Boolean.valueOf(surface2.isValid()) : null, surfaceEntry));
        }
        return panelSurface;
    }

    /**
     * Attaches at most one display: a second call only logs an error, when error logging is
     * enabled, and leaves the existing display and listener in place.
     */
    private final void attachDisplay(AppContext appContext, Function1 createDisplay, int clickButtons) {
        if (panelDisplay_ != null) {
            Logger logger2 = logger;
            SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
            LogLevel logLevel = LogLevel.ERROR;
            if (Logger.isEnabled(logLevel, logger2, spatialLogger)) {
                spatialLogger.log(logger2.category, logLevel, logger2.scopeName, "Panel already has a display attached", Preconditions.emptyArgs());
                return;
            }
            return;
        }
        panelDisplay_ = (PanelDisplay2) createDisplay.invoke(panelSurface_);
        Scene scene = this.scene;
        // The new listener is added before the old id is removed; on the first attach the stored
        // id is still -1.
        long id = addInputListener(new PanelInputListener(appContext, scene, clickButtons));
        inputListeners.remove(Long.valueOf(PanelInputListenerId));
        PanelInputListenerId = id;
    }

    @Override
    public final void destroyInternal() {
        PanelShape shape = this.panelShape_;
        PanelLayer layer = shape.layer;
        if (layer != null) {
            layer.destroy();
        }
        PanelLayer layer2 = shape.layer;
        if (layer2 != null) {
            layer2.destroy();
        }
        shape.layer = null;
        inputListeners.remove(Long.valueOf(PanelInputListenerId));
        PanelInputListenerId = -1L;
        PanelDisplay panelDisplay = this.panelDisplay_;
        if (panelDisplay != null) {
            panelDisplay.release();
        }
        this.panelDisplay_ = null;
        panelSurface_.destroy();
        SceneMesh mesh = this.mesh;
        if (mesh != null) {
            mesh.destroy();
        }
        this.mesh = null;
        super.destroyInternal();
    }

    /** The display, as Kotlin reads the panelDisplay property. */
    public final PanelDisplay2 getPanelDisplay() {
        return panelDisplay_;
    }

    @Override
    public final void resolveInput() {
        PanelDisplay panelDisplay = this.panelDisplay_;
        if (panelDisplay != null) {
            try {
                Future oldFuture = panelDisplay.latestInputFuture;
                panelDisplay.latestInputFuture = null;
                if (oldFuture != null) {
                    oldFuture.get();
                    return;
                }
            } catch (Exception e) {
                Logger logger2 = PanelDisplay.logger;
                SpatialLogger spatialLogger = SpatialLogger.INSTANCE;
                LogLevel logLevel = LogLevel.ERROR;
                if (Logger.isEnabled(logLevel, logger2, spatialLogger)) {
                    Logger.logIfEnabled(logLevel, logger2, spatialLogger, "Error resolving pending input", Preconditions.argsOf(e));
                }
            }
        }
    }

    @Override
    public final void setScale(Vector3 scaleState) {
        Preconditions.checkNotNullParameter(scaleState, 0);
        super.setScale(scaleState);
        PanelShape shape = this.panelShape_;
        shape.scale = scaleState;
        PanelLayer layer = shape.layer;
        if (layer != null) {
            layer.scene_.setLayerScale(layer.id_, scaleState.x, scaleState.y, scaleState.z);
        }
    }
}
