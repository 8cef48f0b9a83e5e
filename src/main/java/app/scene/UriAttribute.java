package app.scene;

import android.net.Uri;

/**
 * A Uri-valued attribute. Its component registers it in the metadata and data maps itself, after
 * setting the first value.
 */
public final class UriAttribute extends AttributeDelegate {
    public Uri value;

    public UriAttribute(EcsComponent component, String str, int key) {
        super(component, str, key);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final void set(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        this.value = (Uri) obj;
    }
}
