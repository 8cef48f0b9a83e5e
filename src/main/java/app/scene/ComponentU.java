package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentU extends BaseComponent {
    public ComponentU(DialogModel dialogModel) {
        super(dialogModel);
    }
}
