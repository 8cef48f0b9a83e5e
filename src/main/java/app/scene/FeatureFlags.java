package app.scene;

/** The player's on/off features, in the order the config gives them. */
public final class FeatureFlags {

    public final boolean[] flags;

    public FeatureFlags(boolean... flags) {
        this.flags = flags;
    }
}
