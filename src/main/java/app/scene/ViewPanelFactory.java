/*
 * Shared, stateless four-argument function that PanelRegistrationInvoker uses for layout-based
 * panels. It casts and null-checks the context, surface, view-creating function and options, then
 * builds a PanelDisplay2 with no Intent.
 */
package app.scene;

import android.content.Context;

import com.meta.spatial.runtime.PanelSurface;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ViewPanelFactory extends LambdaBase implements Function4 {
    public static final ViewPanelFactory INSTANCE = new ViewPanelFactory();

    public ViewPanelFactory() {
        super(4);
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        Context context = (Context) o;
        PanelSurface panelSurface = (PanelSurface) o1;
        Function1 viewCreator = (Function1) o2;
        PanelConfigOptions options = (PanelConfigOptions) o3;
        Preconditions.checkNotNullParameters(context, panelSurface, viewCreator);
        Preconditions.checkNotNullParameter(options, 3);
        // The display takes both the options' layout density and its theme resource id.
        int layoutDpi = options.layoutDpi;
        int themeResourceId = options.themeResourceId;
        return new PanelDisplay2(context, null, panelSurface, viewCreator, layoutDpi, themeResourceId);
    }
}
