package app.scene;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorletix.guardiansetup.R;
import com.lorletix.ocui.view.dialog.OCDialog;

import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * A setup dialog: the model the requester built, shown as an OC dialog. Its button clicks go to the
 * click listener as action keys; a controller release presses the button the pointer is on.
 */
public abstract class BaseComponent {
    public final DialogModel model;
    public ButtonClickListener clickListener;
    public final Selection selection = new Selection();
    public final Telemetry telemetry = new Telemetry();
    private final SparseArray<ActionHolder> buttonActions = new SparseArray<>();
    private final SparseArray<DialogActionType> buttonTypes = new SparseArray<>();
    private DialogAnalytics analytics;

    public BaseComponent(DialogModel model) {
        this.model = model;
    }

    /** Hands a button's action key to the click listener, with the dialog's id. */
    public static void dispatchAction(BaseComponent component, String actionKey) {
        ButtonClickListener listener = component.clickListener;
        if (listener != null) {
            listener.onClick(component.model.dialogId, actionKey, null, null);
        }
    }

    /** The dialog panel: the model's title, body, icon, list and buttons in an OC dialog. */
    public View createView(Context context) {
        DialogModel m = model;
        FrameLayout panel = new FrameLayout(context);
        panel.setId(R.id.dialog_panel);
        analytics = new DialogAnalytics(context, m.dialogId, Map.of());
        OCDialog[] dialog = new OCDialog[1];
        ActionHolder primary = m.primaryButton != null
                ? action(m.primaryButton, new PrimaryButtonAction(m.primaryButton, this), dialog)
                : m.flightModeAction != null
                ? new ActionHolder(new ListItem(null, m.flightModeAction.actionKey, m.flightModeAction.source, null),
                        new FlightModeButtonAction(m.flightModeAction, this))
                : null;
        ActionHolder secondary = m.secondaryButton == null ? null
                : action(m.secondaryButton, new SecondaryButtonAction(m.secondaryButton, this), dialog);
        ScreenHost config = new ScreenHost();
        config.body = m.message;
        if (m.tertiaryButton != null) {
            config.tertiaryButton = action(m.tertiaryButton, new TertiaryButtonAction(m.tertiaryButton, this), dialog);
        }
        if (m.backButton != null) {
            config.backButton = action(m.backButton, new DialogActionHandler(m.backButton, this), dialog);
        }
        if (m.iconResource != null && m.iconResource.resId != null) {
            int icon = m.iconResource.resId;
            config.content = new ViewProvider((Function1<Context, View>) ctx -> {
                ImageView view = new ImageView(ctx);
                view.setImageResource(icon);
                return view;
            });
        }
        dialog[0] = new OCDialog(panel, primary, false, false, secondary, null, config, analytics, m.title);
        DialogHost host = (DialogHost) dialog[0].getImplementation();
        if (m.listState != null) {
            config.items = (List<ListItem>) m.listState.items;
            SelectionListHandler handler = new SelectionListHandler(m.listState, this);
            config.itemClickListener = item -> {
                handler.onItemSelected(item);
                host.bindHost(config);
            };
            host.bindHost(config);
        }
        // The panel has no parent yet, so the dialog's views go inside it.
        host.attach();
        DialogViews views = host.dialogView;
        track(views.primaryButton, primary, DialogActionType.PRIMARY, m.primaryButton);
        track(views.secondaryButton, secondary, DialogActionType.SECONDARY, m.secondaryButton);
        track(views.tertiaryButton, config.tertiaryButton, DialogActionType.TERTIARY, m.tertiaryButton);
        track(views.backButton, config.backButton, DialogActionType.BACK, m.backButton);
        return panel;
    }

    /** Presses the dialog button with this view id, as a click on it would. */
    public void onButtonPressed(int id) {
        ActionHolder action = buttonActions.get(id);
        if (action != null && action.listener != null) {
            action.listener.onItemClick(action.item);
        }
    }

    /** A button showing its label, whose click runs its action and then closes the dialog if it says so. */
    private static ActionHolder action(DialogButton button, ItemClickListener listener, OCDialog[] dialog) {
        ItemClickListener onClick = !button.dismissOnClick ? listener : item -> {
            listener.onItemClick(item);
            dialog[0].dismiss();
        };
        return new ActionHolder(new ListItem(null, button.actionKey, button.label, null), onClick);
    }

    /** Gives a shown button an id, and makes it the selection while the pointer is on it. */
    private void track(Button view, ActionHolder action, DialogActionType type, DialogButton button) {
        if (action == null) {
            return;
        }
        view.setId(View.generateViewId());
        buttonActions.put(view.getId(), action);
        buttonTypes.put(view.getId(), type);
        view.setOnHoverListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_HOVER_ENTER) {
                selection.selectedButton = v;
            } else if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && selection.selectedButton == v) {
                selection.selectedButton = null;
            }
            return false;
        });
        if (button != null && button.isDefault) {
            selection.selectedButton = view;
        }
    }

    /** The button the pointer is on, if any. */
    public static final class Selection {
        public View selectedButton;
    }

    /** Reports dialog button presses that come from the controller rather than a click. */
    public final class Telemetry {
        public void logButtonPressed(int id) {
            DialogActionType type = buttonTypes.get(id);
            if (analytics != null && type != null) {
                analytics.onDialogAction(type);
            }
        }
    }
}
