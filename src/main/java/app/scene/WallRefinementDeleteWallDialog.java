/*
 * Passes its DialogModel straight to BaseComponent and adds no state or behaviour.
 */
package app.scene;

public final class WallRefinementDeleteWallDialog extends BaseComponent {
    public WallRefinementDeleteWallDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
