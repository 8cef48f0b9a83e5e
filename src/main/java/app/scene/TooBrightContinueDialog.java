/*
 * Only passes its dialog model up to BaseComponent; no other members.
 */
package app.scene;

public final class TooBrightContinueDialog extends BaseComponent {
    public TooBrightContinueDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
