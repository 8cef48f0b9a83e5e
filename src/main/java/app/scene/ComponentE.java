package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentE extends BaseComponent {
    public ComponentE(DialogModel dialogModel) {
        super(dialogModel);
    }
}
