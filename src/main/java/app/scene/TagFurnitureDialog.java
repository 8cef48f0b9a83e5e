/*
 * Forwards its dialog model to BaseComponent and declares nothing else.
 */
package app.scene;

public final class TagFurnitureDialog extends BaseComponent {
    public TagFurnitureDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
