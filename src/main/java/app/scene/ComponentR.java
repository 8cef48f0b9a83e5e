package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentR extends BaseComponent {
    public ComponentR(DialogModel dialogModel) {
        super(dialogModel);
    }
}
