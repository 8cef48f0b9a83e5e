/*
 * Holds one stored param as an immutable record: name, type and value as strings, plus the config
 * name, a sensitivity flag, a timestamp, the value's source and the ValuePropagationMechanism that
 * delivered it. The constructor assigns each of its eight arguments to the matching final field,
 * in order.
 */
package com.lorletix.deviceconfigclient.shared;

import com.facebook.mobileconfig.factory.MobileConfigValueSource;

/** One param as storage keeps it. */
public final class StorageParam {
    public final String name;
    public final String type;
    public final String value;
    public final String configName;
    public final boolean sensitive;
    public final long timestamp;
    public final MobileConfigValueSource source;
    public final ValuePropagationMechanism mechanism;

    public StorageParam(String name, String type, String value, String configName, boolean sensitive,
            long timestamp, MobileConfigValueSource source, ValuePropagationMechanism mechanism) {
        this.name = name;
        this.type = type;
        this.value = value;
        this.configName = configName;
        this.sensitive = sensitive;
        this.timestamp = timestamp;
        this.source = source;
        this.mechanism = mechanism;
    }
}
