package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentW extends BaseComponent {
    public ComponentW(DialogModel dialogModel) {
        super(dialogModel);
    }
}
