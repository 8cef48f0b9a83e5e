/*
 * Builds, for a given entity, the scene object that shows a GuardianDialogPanel. The entity is
 * combined with the captured activity's scene and context, a fixed set of panel options, and a
 * binding of the panel to its callback. ComposePanelFactory turns that binding into the display.
 * The result also gets a guardian input listener on top of the panel listener that the
 * PanelSceneObject constructor attaches.
 */
package app.scene;

import com.meta.spatial.core.Entity;
import com.meta.spatial.runtime.Scene;
import com.meta.spatial.runtime.SceneObject;
import com.meta.spatial.runtime.VrActivity;
import com.meta.spatial.toolkit.AppSystemActivity;

import kotlin.jvm.functions.Function1;

public final class PanelObjectCreator extends LambdaBase implements Function1 {
    public final AppSystemActivity $appActivity;
    public final GuardianDialogPanel $panel;
    public final Function1 $panelCallback;

    public PanelObjectCreator(AppSystemActivity $appActivity, GuardianDialogPanel $panel, Function1 $panelCallback) {
        super(1);
        this.$appActivity = $appActivity;
        this.$panel = $panel;
        this.$panelCallback = $panelCallback;
    }

    @Override
    public final Object invoke(Object o) {
        Entity entity = (Entity) o;
        Preconditions.checkNotNullParameter(entity, 0);
        CompanionHolder companion = PanelSceneObject.Companion;
        VrActivity activity = $appActivity;
        Scene scene = activity.scene;
        AppContext spatialContext = activity.spatialContext;
        // The layer gets no blend or color settings, a z-index of 0, no secure flag and no
        // filters.
        PanelLayerConfig layerConfig = new PanelLayerConfig(0);
        layerConfig.alphaBlend = null;
        layerConfig.colorScaleBias = null;
        layerConfig.zIndex = 0;
        layerConfig.secure = false;
        layerConfig.filters = 0;
        PanelConfigOptions options = new PanelConfigOptions(layerConfig, 670.0f, 430.0f, 0.55f, 0.35f, android.R.style.ThemeOverlay, 46120851, true);
        GuardianDialogPanel guardianDialogPanel = $panel;
        Function1 callback1 = $panelCallback;
        // The binding is passed where PanelSceneObject expects a view-creating function.
        PanelBinding binding = new PanelBinding(guardianDialogPanel, callback1);
        ComposePanelFactory factory = ComposePanelFactory.INSTANCE;
        SceneObject panelSceneObject = new PanelSceneObject(entity, spatialContext, options, scene, binding, factory);
        panelSceneObject.addInputListener(new GuardianPanelInputListener(guardianDialogPanel));
        return panelSceneObject;
    }
}
