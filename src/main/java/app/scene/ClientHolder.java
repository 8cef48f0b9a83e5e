/*
 * Wraps a ConfigClient; observeSettings hands one to each SettingsObserver it registers.
 */
package app.scene;

public final class ClientHolder {
    public final ConfigClient value;

    public ClientHolder(ConfigClient value) {
        this.value = value;
    }
}
