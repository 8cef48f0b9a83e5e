/*
 * When invoked, builds the serializer for the surrogate's key list: a ListSerializerWrapper over
 * KeySerializer. SparseArraySurrogates uses it as lazy slot zero.
 */
package app.scene;

import kotlin.jvm.functions.Function0;

public final class ListDescriptorFactory implements Function0
{
    @Override
    public final Object invoke() {
        final SerialDescriptor descriptor = SparseArraySurrogates.surrogateDescriptor;
        final KeySerializer keySerializer = KeySerializer.INSTANCE;
        return new ListSerializerWrapper(keySerializer);
    }
}
