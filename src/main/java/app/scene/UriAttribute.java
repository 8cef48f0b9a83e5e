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

    public final Uri getValue(Object thisRef, Object property) {
        checkNotRecycled();
        warnIfStale();
        return this.value;
    }

    public final void setValue(Object thisRef, Object property, Uri value) {
        if (!value.equals(this.value)) {
            this.value = value;
            this.component.isDirty = true;
        }
    }
}
