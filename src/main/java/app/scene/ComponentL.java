package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentL extends BaseComponent {
    public ComponentL(DialogModel dialogModel) {
        super(dialogModel);
    }
}
