package app.scene;

/**
 * Like PanelCreateAction but passes the view getter instead of an intent. The surface is read at
 * invocation time.
 */
public final class PanelGetViewAction extends LambdaBase implements Callback1 {
    public final Callback4 displayCreator;
    public final AppContext ctx;
    public final PanelSceneObject panelSceneObject;
    public final Callback1 getView;
    public final PanelConfigOptions config;

    public PanelGetViewAction(AppContext ctx, PanelConfigOptions config, PanelSceneObject panelSceneObject, Callback1 getView, Callback4 displayCreator) {
        this.displayCreator = displayCreator;
        this.ctx = ctx;
        this.panelSceneObject = panelSceneObject;
        this.getView = getView;
        this.config = config;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return displayCreator.invoke(ctx, panelSceneObject.panelSurface_, getView, config);
    }
}
