package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentJ extends BaseComponent {
    public ComponentJ(DialogModel dialogModel) {
        super(dialogModel);
    }
}
