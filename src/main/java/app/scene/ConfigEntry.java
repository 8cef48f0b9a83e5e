package app.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * One param of ConfigParams: the value this session reads, the one a restarted app would read, where
 * the latest came from, and every value served this session (payload), oldest first.
 */
public final class ConfigEntry {
    public ConfigValue current;
    public ConfigValue onRestart;
    public ConfigPath path;
    public final List payload = new ArrayList();
    public boolean sensitive;

    public ConfigEntry(ConfigValue value, ConfigPath path) {
        this.current = value;
        this.onRestart = value;
        this.path = path;
        this.sensitive = path.sensitive;
        payload.add(value.value);
    }

    /**
     * A served value is always the one after a restart. It replaces the current one only while this
     * session hasn't read it, or when its config is sessionless.
     */
    final void update(ConfigValue value, ConfigPath path) {
        if (!current.accessed || path.configName.endsWith("_sessionless")) {
            current = value;
        }
        onRestart = value;
        this.path = path;
        this.sensitive = path.sensitive;
        payload.add(value.value);
    }

    public final String getTroubleshootInfo() {
        return "current=" + current.value + " (" + current.source + ", #" + current.sequence
                + (current.accessed ? ", read" : "") + ")\n"
                + "on restart=" + onRestart.value + " (" + onRestart.source + ", #" + onRestart.sequence + ")\n"
                + "config=" + path.configName + ", by " + path.mechanism + " at " + path.timestamp + "\n"
                + "served this session=" + payload;
    }
}
