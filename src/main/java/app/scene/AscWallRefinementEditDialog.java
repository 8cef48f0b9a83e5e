/*
 * A setup dialog that adds nothing to BaseComponent's behaviour.
 */
package app.scene;

public final class AscWallRefinementEditDialog extends BaseComponent {
    public AscWallRefinementEditDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
