/*
 * Immutable holder for one config entry, set once by the constructor; its parameters run owner,
 * value, key, description, priority, enabled, which differs from the field order.
 */
package app.scene;

public final class ConfigEntry2 {
    public final int priority;
    public final boolean enabled;
    public final Object value;
    public final String key;
    public final String description;
    public final ConfigValue owner;

    public ConfigEntry2(ConfigValue owner, Object value, String key, String description, int priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
        this.value = value;
        this.key = key;
        this.description = description;
        this.owner = owner;
    }
}
