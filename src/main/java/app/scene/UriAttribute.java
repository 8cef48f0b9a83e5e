package app.scene;

import android.net.Uri;

/**
 * A Uri-valued attribute. Its component registers it in the metadata and data maps itself, after
 * setting the first value.
 */
public final class UriAttribute extends AttributeDelegate {
    public Uri value;

    public UriAttribute(EcsComponent component, String name, int key) {
        super(component, name, key);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        this.value = (Uri) value;
    }
}
