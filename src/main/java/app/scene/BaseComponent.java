package app.scene;

import android.view.View;

/**
 * A setup dialog: the model the requester built, and the listener that hears its button clicks.
 */
public abstract class BaseComponent {
    public final DialogModel model;
    public ButtonClickListener clickListener;
    public final Selection selection = new Selection();

    public BaseComponent(DialogModel model) {
        this.model = model;
    }

    /** Hands a button's action key to the click listener, with the dialog's id as its name. */
    public static void dispatchAction(BaseComponent component, String actionKey) {
        ButtonClickListener listener = component.clickListener;
        if (listener != null) {
            listener.onClick(component.model.dialogId, actionKey, null, null);
        }
    }

    /** The button the pointer is on, if any. */
    public static final class Selection {
        public View selectedButton;
    }
}
