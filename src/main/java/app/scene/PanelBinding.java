package app.scene;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * Builds a guardian dialog panel's view: a layout the panel keeps, holding the dialog's content.
 * Content handed to the panel before the layout existed wins over the content given here.
 */
public final class PanelBinding extends LambdaBase implements Function1 {
    public final GuardianDialogPanel panel;
    public final Function1 content;

    public PanelBinding(GuardianDialogPanel panel, Function1 content) {
        super(1);
        this.panel = panel;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o) {
        Context context = (Context) o;
        FrameLayout layout = new FrameLayout(context);
        Function1 pending = panel.pendingContent;
        panel.pendingContent = null;
        layout.addView((View) (pending != null ? pending : content).invoke(context));
        panel.layout = layout;
        return layout;
    }
}
