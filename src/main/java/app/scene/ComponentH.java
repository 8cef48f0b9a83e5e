package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentH extends BaseComponent {
    public ComponentH(DialogModel dialogModel) {
        super(dialogModel);
    }
}
