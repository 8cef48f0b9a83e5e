/*
 * Listener registry tied to the dialog host that owns it.
 */
package app.scene;

public final class ListenerHost extends ListenerRegistry {
    public final DialogHost host;

    public ListenerHost(DialogHost host) {
        this.host = host;
    }
}
