package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentV extends BaseComponent {
    public ComponentV(DialogModel dialogModel) {
        super(dialogModel);
    }
}
