package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentY extends BaseComponent {
    public ComponentY(DialogModel dialogModel) {
        super(dialogModel);
    }
}
