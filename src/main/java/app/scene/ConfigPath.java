package app.scene;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;

/** Where a param's value came from: its config, the value as served, when, from what and how. */
public final class ConfigPath {
    public final String configName;
    public final Object rawValue;
    public final long timestamp;
    public final MobileConfigValueSource source;
    public final ValuePropagationMechanism mechanism;
    public final boolean sensitive;

    /** name is "config:param"; the config is the part before the colon. */
    public ConfigPath(String name, Object rawValue, MobileConfigValueSource source,
            ValuePropagationMechanism mechanism, boolean sensitive) {
        this.configName = name.substring(0, Math.max(0, name.indexOf(':')));
        this.rawValue = rawValue;
        this.timestamp = System.currentTimeMillis();
        this.source = source;
        this.mechanism = mechanism;
        this.sensitive = sensitive;
    }

    /** The length of the value as served. */
    public final int size() {
        return String.valueOf(rawValue).length();
    }
}
