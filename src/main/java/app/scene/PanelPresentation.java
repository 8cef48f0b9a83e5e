package app.scene;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

/** The window a view panel's content is shown in, on the panel's virtual display. */
public final class PanelPresentation extends Presentation {
    public PanelPresentation(Context displayContext, Display display, int themeResourceId) {
        super(displayContext, display, themeResourceId);
    }
}
