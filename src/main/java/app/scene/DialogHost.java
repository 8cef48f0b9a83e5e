/*
 * Builds a DialogViews tree per host and binds it in two stages: the constructor sets the title
 * and the primary and secondary buttons, and bindHost later fills the body, tertiary and back
 * buttons, content and list from a ScreenHost. attach puts the root over the host view's top-level
 * view at full size, and dismiss takes it out of whatever parent holds it. Button and cancel
 * clicks go through report to the optional action listener.
 */
package app.scene;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorletix.guardiansetup.R;
import com.lorletix.ocui.view.dialog.list.OCDialogListItemView;

import scene.DialogApi;
import scene.DismissListener;

/**
 * The default implementation behind OCDialog: it makes the dialog's views, binds a ScreenHost to
 * them, and shows them over the host view's window content. The attach listener logs the dialog
 * shown and moves its lifecycle; a detach tells the dismiss listeners.
 */
public final class DialogHost implements BindableHost {
    /**
     * Black with alpha 0x99, 153 of 255, so about sixty percent opaque over the content below.
     */
    private static final int SCRIM_COLOR = 0x99000000;

    public final View hostView;
    public final DialogApi dialog;
    public final DialogActionListener actionListener;
    public final boolean cancelable;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whatever thread built
     * the host.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ListenerHost listenerRegistry = new ListenerHost(this);
    public final DialogLifecycleOwner lifecycleOwner = new DialogLifecycleOwner(this);
    public final DialogViews dialogView;

    public DialogHost(View hostView, ActionHolder primaryAction, ActionHolder secondaryAction, DialogApi dialog,
            DismissListener dismissListener, DialogActionListener actionListener, String title,
            boolean cancelable, boolean modal) {
        this.hostView = hostView;
        this.dialog = dialog;
        this.actionListener = actionListener;
        this.cancelable = cancelable;
        // A null dismiss listener is not added, so the registry holds only real listeners.
        if (dismissListener != null) {
            listenerRegistry.listeners.add(dismissListener);
        }
        dialogView = new DialogViews(hostView.getContext(), actionListener);
        dialogView.rootView.addOnAttachStateChangeListener(new DialogAttachListener(this));
        setText(dialogView.titleView, title);
        bindButton(dialogView.primaryButton, primaryAction, DialogActionType.PRIMARY);
        bindButton(dialogView.secondaryButton, secondaryAction, DialogActionType.SECONDARY);
        // A modal dialog dims and blocks what is under it; a cancelable one closes on a touch
        // outside its card.
        if (modal) {
            dialogView.rootView.setBackgroundColor(SCRIM_COLOR);
        }
        if (modal || cancelable) {
            // With modal true and cancelable false the root still takes the click, which swallows
            // touches meant for the content below, but nothing is reported or dismissed. CANCEL is
            // reported before dismiss, so the listener hears it while the views are still
            // attached.
            dialogView.rootView.setOnClickListener(v -> {
                if (this.cancelable) {
                    report(DialogActionType.CANCEL);
                    dismiss();
                }
            });
        }
    }

    /**
     * Can run more than once: content and list are cleared before they are refilled, and a null
     * tertiary or back action hides its button.
     */
    @Override
    public void bindHost(ScreenHost config) {
        setText(dialogView.bodyView, config.body);
        bindButton(dialogView.tertiaryButton, config.tertiaryButton, DialogActionType.TERTIARY);
        ActionHolder back = config.backButton;
        if (back == null) {
            dialogView.backButton.setVisibility(View.GONE);
        } else {
            dialogView.backButton.setVisibility(View.VISIBLE);
            dialogView.backButton.setText(back.item.label);
            dialogView.backButton.setOnClickListener(new BackButtonClickListener(back, back.item, dialogView));
        }
        bindContent(config.content);
        bindList(config);
        // Touches on the card stay on it and don't reach the root, which would cancel the dialog.
        dialogView.cardView.setOnClickListener(new EmptyClickListener(config, this));
    }

    /** Adds the dialog's views over the host view's window content, unless they are shown already. */
    public void attach() {
        // A parent means the root is already shown; adding it again would make addView throw.
        if (dialogView.rootView.getParent() != null) {
            return;
        }
        // The top of the host's view hierarchy; the dialog can only be shown if it is a ViewGroup.
        View top = hostView.getRootView();
        if (!(top instanceof ViewGroup)) {
            throw new IllegalStateException("Host view " + hostView + " has no ViewGroup to show a dialog in");
        }
        ((ViewGroup) top).addView(dialogView.rootView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the dialog's views; leaving the window ends its lifecycle. */
    public void dismiss() {
        ViewParent parent = dialogView.rootView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(dialogView.rootView);
        }
    }

    /**
     * A null action hides the button and clears its listener, so a stale click can't fire after
     * rebinding. A click runs the item's listener, when set, before reporting the type.
     */
    private void bindButton(Button button, ActionHolder action, DialogActionType type) {
        if (action == null) {
            button.setVisibility(View.GONE);
            button.setOnClickListener(null);
            return;
        }
        button.setVisibility(View.VISIBLE);
        button.setText(action.item.label);
        button.setOnClickListener(v -> {
            if (action.listener != null) {
                action.listener.onItemClick(action.item);
            }
            report(type);
        });
    }

    /**
     * Only a ViewProvider gives content; any other key, or null, leaves the area empty and hidden.
     */
    private void bindContent(ProviderKey content) {
        dialogView.contentView.removeAllViews();
        if (!(content instanceof ViewProvider)) {
            dialogView.contentView.setVisibility(View.GONE);
            return;
        }
        // The provider's result must be a View or the cast throws; a view still held by another
        // parent is detached first, since addView rejects a view that has one.
        View view = (View) ((ViewProvider) content).makeView.invoke(hostView.getContext());
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialogView.contentView.addView(view);
        dialogView.contentView.setVisibility(View.VISIBLE);
    }

    private void bindList(ScreenHost config) {
        Context context = hostView.getContext();
        dialogView.listView.removeAllViews();
        for (ListItem item : config.items) {
            OCDialogListItemView row = new OCDialogListItemView(context);
            RadioButton indicator = new RadioButton(context);
            indicator.setId(R.id.oc_dialog_list_item_indicator);
            indicator.setText(item.label);
            indicator.setChecked(item.checked);
            // The icon goes in the end slot; an iconId of 0 sets no drawable there.
            indicator.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.iconId, 0);
            // The item listener is read from config at click time, so one set after binding still
            // gets the click.
            indicator.setOnClickListener(v -> {
                if (config.itemClickListener != null) {
                    config.itemClickListener.onItemClick(item);
                }
            });
            row.addView(indicator);
            dialogView.listView.addView(row);
        }
        dialogView.listView.setVisibility(config.items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void report(DialogActionType type) {
        if (actionListener != null) {
            actionListener.onDialogAction(type);
        }
    }

    /**
     * A null text hides the view, and any non-null text shows it.
     */
    private static void setText(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
