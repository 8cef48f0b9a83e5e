package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentT extends BaseComponent {
    public ComponentT(DialogModel dialogModel) {
        super(dialogModel);
    }
}
