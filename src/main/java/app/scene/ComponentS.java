package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentS extends BaseComponent {
    public ComponentS(DialogModel dialogModel) {
        super(dialogModel);
    }
}
