/*
 * Saves a List into a Bundle by handing each item to the wrapped element serializer, and reports
 * an ArrayList descriptor built from that serializer's descriptor. serialize and deserialize share
 * one key scheme: items go into a nested Bundle, keyed by their decimal index.
 */
package app.scene;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ListSerializerWrapper extends SerializerWrapperBase
{
    public final SerialDescriptor listDescriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.listDescriptor;
    }

    public ListSerializerWrapper(final SerializerProvider serializerProvider) {
        super(serializerProvider);
        final SerialDescriptor descriptor = serializerProvider.getDescriptor();
        Checks.checkNotNull(descriptor, 0);
        this.listDescriptor = new ArrayListDescriptor(descriptor);
    }

    /** Writes the items into a nested state, each under its index. */
    @Override
    public final void serialize(final Bundle state, final String key, final Object value) {
        final List items = (List) value;
        final Bundle list = new Bundle();
        for (int i = 0; i < items.size(); i++) {
            this.serializer.serialize(list, String.valueOf(i), items.get(i));
        }
        // An empty list still stores an empty nested bundle, which deserialize reads back as an
        // empty list.
        state.putBundle(key, list);
    }

    @Override
    public final Object deserialize(final Bundle state, final String key) {
        final Bundle list = state.getBundle(key);
        // Items are read from keys "0" up to size minus one, so the nested bundle must hold only
        // what serialize wrote; for example, three entries are read from "0", "1" and "2".
        final List items = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            items.add(this.serializer.deserialize(list, String.valueOf(i)));
        }
        return items;
    }
}
