package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentI extends BaseComponent {
    public ComponentI(DialogModel dialogModel) {
        super(dialogModel);
    }
}
