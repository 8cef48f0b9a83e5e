/*
 * Forwards its DialogModel to BaseComponent and adds no members.
 */
package app.scene;

public final class SpaceSenseDeprecationDialog extends BaseComponent {
    public SpaceSenseDeprecationDialog(DialogModel dialogModel) {
        super(dialogModel);
    }
}
