package app.scene;

import android.os.PersistableBundle;

/**
 * A named telemetry event for the platform telemetry service: its fields are kept in a
 * PersistableBundle, which EventBundleSupplier nests under the name.
 */
public final class LegacyEvent implements BundleConvertible {
    public final String name;
    public final PersistableBundle bundle = new PersistableBundle();
    public boolean enabled = true;

    public LegacyEvent(String name) {
        this.name = name;
    }

    @Override
    public final PersistableBundle toBundle() {
        return bundle;
    }

    /** Keeps the value under its own type where a bundle has one, else as its string form. */
    @Override
    public final void putValue(String key, Object value) {
        if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Float || value instanceof Double) {
            bundle.putDouble(key, ((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof PersistableBundle) {
            bundle.putPersistableBundle(key, (PersistableBundle) value);
        } else {
            bundle.putString(key, value == null ? null : value.toString());
        }
    }

    @Override
    public final String getName() {
        return name;
    }
}
