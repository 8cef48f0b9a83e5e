package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentX extends BaseComponent {
    public ComponentX(DialogModel dialogModel) {
        super(dialogModel);
    }
}
