/*
 * Declares nothing beyond forwarding its dialog model to BaseComponent.
 */
package app.scene;

public final class TravelModeRecommendedDialog extends BaseComponent {
    public TravelModeRecommendedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
