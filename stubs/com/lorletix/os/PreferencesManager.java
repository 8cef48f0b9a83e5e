package com.lorletix.os;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's OS preferences service (com.lorletix.os), which keeps the headset's
 * system settings. This one keeps them in memory for the life of the process.
 */
public class PreferencesManager {
    private final Map<String, Boolean> values = new HashMap<>();

    public synchronized boolean getBoolean(String key, boolean defaultValue) {
        return values.getOrDefault(key, defaultValue);
    }

    public synchronized void setBoolean(String key, boolean value) {
        values.put(key, value);
    }
}
