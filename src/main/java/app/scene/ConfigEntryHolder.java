package app.scene;

/**
 * Holds a config entry for a subscription. An entry without a path is unrestricted; otherwise it
 * matches a path that is the same one (strict) or from the same config.
 */
public final class ConfigEntryHolder {
    public final ConfigEntry entry;

    public ConfigEntryHolder(ConfigEntry entry) {
        this.entry = entry;
    }

    public boolean isUnrestricted() {
        return entry.path == null;
    }

    public boolean matchesPath(ConfigPath path, boolean strict) {
        return strict ? entry.path == path : entry.path.configName.equals(path.configName);
    }
}
