package app.scene;

/**
 * A message dialog that only informs: a title, a body or an icon, and at most one button.
 */
public abstract class InfoDialog extends BaseComponent {
    public InfoDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
