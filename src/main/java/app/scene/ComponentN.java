package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentN extends BaseComponent {
    public ComponentN(DialogModel dialogModel) {
        super(dialogModel);
    }
}
