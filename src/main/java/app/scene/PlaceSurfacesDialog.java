/*
 * A component built from a DialogModel, adding nothing to BaseComponent.
 */
package app.scene;

public final class PlaceSurfacesDialog extends BaseComponent {
    public PlaceSurfacesDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
