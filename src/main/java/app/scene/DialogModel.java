/*
 * Mutable description of a dialog: an id, a title and a message, plus optional buttons, artwork,
 * icon, options, list and actions. The static helpers build a model from string resources or fill
 * one slot each, and every setter replaces whatever that slot held before. Fields left unset stay
 * null, except options, which the constructor fills with a new OptionList.
 */
package app.scene;

import android.content.Context;
import android.content.res.Resources;

import com.lorletix.guardiansetup.R;

public final class DialogModel {
    public DialogButton primaryButton;
    public DialogButton secondaryButton;
    public DialogButton tertiaryButton;
    public MessageState artwork;
    public IconResource iconResource;
    public FlightModeAction flightModeAction;
    public final String dialogId;
    public String title;
    public OptionList options;
    public String message;
    public DialogAction action;
    public SelectionList listState;
    public DialogButton backButton;
    public MessageState image;

    public DialogModel(String dialogId, String title, String message) {
        this.dialogId = dialogId;
        this.title = title;
        this.message = message;
        this.options = new OptionList();
    }

    public static DialogModel createFromIds(Context context, Integer messageType, int titleRes, int messageRes) {
        // The dialog id comes from GuardianMessages.toGuardianName of the message type; the title
        // and message are resolved from resource ids through the context's resources.
        return new DialogModel(GuardianMessages.toGuardianName(messageType), context.getResources().getString(titleRes), context.getResources().getString(messageRes));
    }

    public static void setCancelButton(Context context, DialogModel dialogModel) {
        // Fills the secondary slot, so it overwrites any secondary button set earlier; the
        // button's action key is roomCaptureCancel.
        dialogModel.secondaryButton = new DialogButton("roomCaptureCancel", context.getResources().getString(R.string.guardian_btn_cancel));
    }

    public static void setArtwork(DialogModel dialogModel, MessageController messageController) {
        // Stores the controller's current state object as of this call; a later reassignment of
        // the controller's state field is not reflected here.
        dialogModel.artwork = messageController.state;
    }

    public static void setAction(DialogModel dialogModel, String actionKey) {
        dialogModel.action = new DialogAction(actionKey);
    }

    public static DialogModel createWithMessage(Resources resources, String dialogId, String title, int messageRes) {
        return new DialogModel(dialogId, title, resources.getString(messageRes));
    }

    public static void setPrimaryButton(DialogModel dialogModel, String actionKey, String label) {
        dialogModel.primaryButton = new DialogButton(actionKey, label);
    }

    public static void setSecondaryButton(DialogModel dialogModel, String actionKey, String label) {
        dialogModel.secondaryButton = new DialogButton(actionKey, label);
    }

    public static void setTertiaryButton(DialogModel dialogModel, String actionKey, String label) {
        dialogModel.tertiaryButton = new DialogButton(actionKey, label);
    }

    public final void applyDefaultIcon() {
        this.iconResource = new IconResource(DeviceConfigConstants.DEFAULT_ICON);
    }
}
