package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentP extends BaseComponent {
    public ComponentP(DialogModel dialogModel) {
        super(dialogModel);
    }
}
