/*
 * A shared singleton callback that casts its argument to PanelLayer, runs the null check, destroys
 * the layer and returns Unit; PanelLayer.finalize registers layers with this instance.
 */
package app.scene;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelLayerDestroyer extends LambdaBase implements Function1 {
    public static final PanelLayerDestroyer INSTANCE = new PanelLayerDestroyer();

    public PanelLayerDestroyer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PanelLayer panelLayer = (PanelLayer) obj;
        Preconditions.checkNotNullParameter(panelLayer, 0);
        panelLayer.destroy();
        return Unit.INSTANCE;
    }
}
