/*
 * A BaseComponent that passes its dialog model to the base class and adds no behaviour.
 */
package app.scene;

public final class DrawWallFourPointDialog extends BaseComponent {
    public DrawWallFourPointDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
