package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentA extends BaseComponent {
    public ComponentA(DialogModel dialogModel) {
        super(dialogModel);
    }
}
