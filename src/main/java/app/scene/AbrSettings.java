package app.scene;

/** The ABR part of a player setting: the config, and whether ABR is on. */
public final class AbrSettings {

    public final AbrConfig config;

    public final boolean enabled;

    public AbrSettings(AbrConfig config) {
        this.config = config;
        this.enabled = config.enabled;
    }
}
