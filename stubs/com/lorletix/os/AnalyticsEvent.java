// Stand-in for the OS's analytics event (com.lorletix.os), which only exists on the device: a named
// event with a sampling rate that keeps its extras in a PersistableBundle.
package com.lorletix.os;

import android.os.PersistableBundle;

public final class AnalyticsEvent {
    private final String name;
    private final float samplingRate;
    private final PersistableBundle extras = new PersistableBundle();

    public AnalyticsEvent(String name, float samplingRate) {
        this.name = name;
        this.samplingRate = samplingRate;
    }

    /** The first, third and fourth arguments are optional context; every caller passes null. */
    public AnalyticsEvent(String source, String name, String session, String details, float samplingRate) {
        this(name, samplingRate);
    }

    public String getName() {
        return name;
    }

    public float getSamplingRate() {
        return samplingRate;
    }

    public PersistableBundle getExtras() {
        return extras;
    }

    /** Keeps the value under its own type where a bundle has one, else as its string form. */
    public void setExtra(String key, Object value) {
        if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            extras.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof PersistableBundle) {
            extras.putPersistableBundle(key, (PersistableBundle) value);
        } else {
            extras.putString(key, value == null ? null : value.toString());
        }
    }
}
