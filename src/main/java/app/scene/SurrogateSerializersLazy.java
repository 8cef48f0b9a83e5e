/*
 * Lazily builds the surrogate's two element serializers: the shared key list serializer from
 * SparseArraySurrogates, and a list wrapper over the owner's value serializer. With no owner, it
 * returns the shared empty array instead.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

public final class SurrogateSerializersLazy implements Function0
{
    public final SparseArraySurrogateDescriptor surrogate;

    @Override
    public final Object invoke() {
        final SparseArraySurrogateDescriptor surrogate = this.surrogate;
        final SparseArraySerializer owner = surrogate.owner;
        if (owner != null) {
            final SerializerProvider[] array = new SerializerProvider[2];
            array[0] = (SerializerProvider) SparseArraySurrogates.serializers[0].getValue();
            final SerializerProvider serializer = owner.serializer;
            // owner.serializer is read only here, on first use, so it sees the value set by the
            // one-argument constructor.
            array[1] = new ListSerializerWrapper(serializer);
            return array;
        }
        return EmptySerializers.EMPTY_SERIALIZERS;
    }

    public SurrogateSerializersLazy(final SparseArraySurrogateDescriptor surrogate) {
        this.surrogate = surrogate;
    }
}
