/*
 * Defines only a constructor that gives BaseComponent the DialogModel.
 */
package app.scene;

public final class SmartStationaryRecommendedDialog extends BaseComponent {
    public SmartStationaryRecommendedDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
