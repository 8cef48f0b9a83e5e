/*
 * Adds nothing to BaseComponentB; it only passes the DialogModel to its constructor.
 */
package app.scene;

public final class ComponentB extends BaseComponentB {
    public ComponentB(DialogModel dialogModel) {
        super(dialogModel);
    }
}
