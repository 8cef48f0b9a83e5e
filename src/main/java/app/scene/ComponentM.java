package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentM extends BaseComponent {
    public ComponentM(DialogModel dialogModel) {
        super(dialogModel);
    }
}
