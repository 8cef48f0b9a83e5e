package app.scene;

/**
 * Adds nothing beyond passing the dialog model to its base.
 */
public final class ComponentQ extends BaseComponent {
    public ComponentQ(DialogModel dialogModel) {
        super(dialogModel);
    }
}
