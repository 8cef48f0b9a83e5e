/*
 * Holds one EventTarget, fixed at construction, read from its public field.
 */
package app.scene;

public final class EventWrapper {

    public final EventTarget target;

    public EventWrapper(EventTarget target) {
        this.target = target;
    }
}
