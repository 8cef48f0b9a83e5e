/*
 * Saves a SparseArray into a Bundle and restores it by converting it to a surrogate made of two
 * lists, keys and values, and back again. The constructor builds the surrogate descriptor, which
 * holds the element names and builds the element serializers lazily. Those serializers are a key
 * list serializer and a list wrapper over the value serializer given to the one-argument
 * constructor. serialize and deserialize rely on both lists having the same order and the same
 * length.
 */
package app.scene;

import android.os.Bundle;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public final class SparseArraySerializer implements SerializerProvider
{
    public final SerialDescriptor descriptor;
    /**
     * Holds the value element serializer; the field is not final because the one-argument
     * constructor sets it after the no-argument constructor has run.
     */
    public SerializerProvider serializer;

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public SparseArraySerializer(final SerializerProvider serializer) {
        // Runs the no-argument constructor first so the descriptor exists; the descriptor's lazies
        // read serializer only when they are first evaluated.
        this();
        this.serializer = serializer;
    }

    public SparseArraySerializer() {
        // Passing this lets the surrogate's lazies reach serializer; the two addElement calls fill
        // name slots 0 and 1 in that order.
        final SparseArraySurrogateDescriptor descriptor = new SparseArraySurrogateDescriptor(this);
        descriptor.addElement("keys");
        descriptor.addElement("values");
        this.descriptor = descriptor;
    }

    /**
     * Writes the array as its surrogate: the keys and the values as two lists, under the
     * descriptor's element names, through the descriptor's element serializers.
     */
    @Override
    public final void serialize(final Bundle state, final String key, final Object value) {
        final SparseArray array = (SparseArray) value;
        final List keys = new ArrayList(array.size());
        final List values = new ArrayList(array.size());
        // SparseArray index order is ascending key order, so keys and values line up by position
        // in the two lists.
        for (int i = 0; i < array.size(); i++) {
            keys.add(array.keyAt(i));
            values.add(array.valueAt(i));
        }
        final SparseArraySurrogateDescriptor surrogate = (SparseArraySurrogateDescriptor) this.descriptor;
        final SerializerProvider[] elements = (SerializerProvider[]) surrogate.serializersLazy.getValue();
        final Bundle surrogateState = new Bundle();
        elements[0].serialize(surrogateState, surrogate.names[0], keys);
        elements[1].serialize(surrogateState, surrogate.names[1], values);
        state.putBundle(key, surrogateState);
    }

    @Override
    public final Object deserialize(final Bundle state, final String key) {
        final SparseArraySurrogateDescriptor surrogate = (SparseArraySurrogateDescriptor) this.descriptor;
        final SerializerProvider[] elements = (SerializerProvider[]) surrogate.serializersLazy.getValue();
        final Bundle surrogateState = state.getBundle(key);
        final List keys = (List) elements[0].deserialize(surrogateState, surrogate.names[0]);
        final List values = (List) elements[1].deserialize(surrogateState, surrogate.names[1]);
        final SparseArray array = new SparseArray(keys.size());
        for (int i = 0; i < keys.size(); i++) {
            // append expects ascending keys, which is the order serialize wrote them in; for
            // example, keys [2, 7] with values [a, b] rebuild 2 to a and 7 to b.
            array.append((Integer) keys.get(i), values.get(i));
        }
        return array;
    }
}
