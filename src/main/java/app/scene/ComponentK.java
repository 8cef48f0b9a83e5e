package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentK extends BaseComponent {
    public ComponentK(DialogModel dialogModel) {
        super(dialogModel);
    }
}
