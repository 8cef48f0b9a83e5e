package app.scene;

/** The base of a dialog that is set apart from the other dialogs; it behaves as BaseComponent. */
public abstract class BaseComponentB extends BaseComponent {
    public BaseComponentB(DialogModel dialogModel) {
        super(dialogModel);
    }
}
