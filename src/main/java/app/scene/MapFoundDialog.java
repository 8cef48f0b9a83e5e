/*
 * Passes its dialog model to BaseComponent and adds no members of its own.
 */
package app.scene;

public final class MapFoundDialog extends BaseComponent {
    public MapFoundDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
