/*
 * Final PanelDisplay subclass that forwards every constructor argument unchanged. The panel
 * factories return it, and PanelSceneObject stores it as its display.
 */
package app.scene;

import android.content.Context;
import android.content.Intent;

import com.meta.spatial.runtime.PanelSurface;
import kotlin.jvm.functions.Function1;

public final class PanelDisplay2 extends PanelDisplay {

    public PanelDisplay2(Context context, Intent intent, PanelSurface panelSurface, Function1 viewCreator, int dpi, int theme) {
        super(context, intent, panelSurface, viewCreator, dpi, theme);
    }
}
