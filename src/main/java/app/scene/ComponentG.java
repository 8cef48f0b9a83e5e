package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentG extends BaseComponent {
    public ComponentG(DialogModel dialogModel) {
        super(dialogModel);
    }
}
