package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentO extends BaseComponent {
    public ComponentO(DialogModel dialogModel) {
        super(dialogModel);
    }
}
