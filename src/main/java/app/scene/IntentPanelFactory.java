/*
 * Shared, stateless four-argument function used for registrations that supply their own Intent. It
 * casts and null-checks the context, surface, Intent and options, then builds a PanelDisplay2 that
 * has no view creator.
 */
package app.scene;

import android.content.Context;
import android.content.Intent;

import com.meta.spatial.runtime.PanelSurface;
import kotlin.jvm.functions.Function4;

public final class IntentPanelFactory extends LambdaBase implements Function4 {
    public static final IntentPanelFactory INSTANCE = new IntentPanelFactory();

    public IntentPanelFactory() {
        super(4);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Context context = (Context) o;
        PanelSurface panelSurface = (PanelSurface) o1;
        Intent intent = (Intent) o2;
        PanelConfigOptions options = (PanelConfigOptions) o3;
        Preconditions.checkNotNullParameter(context, 0);
        Preconditions.checkNotNullParameters(panelSurface, intent);
        Preconditions.checkNotNullParameter(options, 3);
        // Only the options' layout density reaches the display; the theme argument is fixed at 0.
        int layoutDpi = options.layoutDpi;
        return new PanelDisplay2(context, intent, panelSurface, null, layoutDpi, 0);
    }
}
