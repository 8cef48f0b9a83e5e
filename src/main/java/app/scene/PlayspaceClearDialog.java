/*
 * Adds no members of its own; its one constructor hands the DialogModel straight to BaseComponent.
 */
package app.scene;

public final class PlayspaceClearDialog extends BaseComponent {
    public PlayspaceClearDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
