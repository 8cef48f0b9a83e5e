/*
 * A one-argument callback that ignores its argument and hands the stored context, getView function
 * and options, plus the panel's surface, to displayCreator, returning its result.
 */
package app.scene;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PanelGetViewAction extends LambdaBase implements Function1 {
    public final Function4 displayCreator;
    public final AppContext ctx;
    public final PanelSceneObject panelSceneObject;
    public final Function1 getView;
    public final PanelConfigOptions config;

    public PanelGetViewAction(AppContext ctx, PanelConfigOptions config, PanelSceneObject panelSceneObject, Function1 getView, Function4 displayCreator) {
        this.displayCreator = displayCreator;
        this.ctx = ctx;
        this.panelSceneObject = panelSceneObject;
        this.getView = getView;
        this.config = config;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // panelSurface_ is fetched at call time, so a surface assigned after construction is the
        // one passed.
        return displayCreator.invoke(ctx, panelSceneObject.panelSurface_, getView, config);
    }
}
