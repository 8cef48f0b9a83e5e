/*
 * Adds nothing of its own to BaseComponent and passes its DialogModel straight through to it.
 */
package app.scene;

public final class GlobalAppBoundaryNuxDialog extends BaseComponent {
    public GlobalAppBoundaryNuxDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
