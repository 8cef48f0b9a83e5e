/*
 * Singleton factory returning a new PanelClickState built with the argument 0 each time it is
 * invoked.
 */
package app.scene;

import com.meta.spatial.toolkit.PanelClickState;

import kotlin.jvm.functions.Function0;

public final class PanelClickStateFactory extends LambdaBase implements Function0 {
    public static final PanelClickStateFactory INSTANCE = new PanelClickStateFactory();

    public PanelClickStateFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new PanelClickState(0);
    }
}
