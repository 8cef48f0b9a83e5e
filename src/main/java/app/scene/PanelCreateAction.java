/*
 * A one-argument callback that ignores its argument and forwards the stored context, intent and
 * options to displayCreator together with the panel's surface.
 */
package app.scene;

import android.content.Intent;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PanelCreateAction extends LambdaBase implements Function1 {
    public final Function4 displayCreator;
    public final AppContext ctx;
    public final PanelSceneObject panelSceneObject;
    public final Intent intent;
    public final PanelConfigOptions config;

    public PanelCreateAction(Intent intent, AppContext ctx, PanelConfigOptions config, PanelSceneObject panelSceneObject, Function4 displayCreator) {
        this.displayCreator = displayCreator;
        this.ctx = ctx;
        this.panelSceneObject = panelSceneObject;
        this.intent = intent;
        this.config = config;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The surface is read from panelSceneObject when this runs, not when the action is built,
        // so it picks up whatever surface is current at that moment.
        return displayCreator.invoke(ctx, panelSceneObject.panelSurface_, intent, config);
    }
}
