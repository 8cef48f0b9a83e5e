package app.scene;

/**
 * A message dialog that only informs: a title, a body or an icon, and at most one button.
 */
public abstract class Cache0 extends BaseComponent {
    public Cache0(DialogModel dialogModel) {
        super(dialogModel);
    }
}
