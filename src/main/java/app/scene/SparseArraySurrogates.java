/*
 * Static holder for the shared surrogate pieces: a lazy key list serializer in slot zero of
 * serializers, an ownerless surrogate descriptor named keys and values, and a Companion instance.
 */
package app.scene;

import androidx.savedstate.serialization.serializers.SparseArraySerializer$SparseArraySurrogate$Companion;

public abstract class SparseArraySurrogates
{
    public static final LazyValue[] serializers;
    public static final SerialDescriptor surrogateDescriptor;
    public static final SparseArraySerializer$SparseArraySurrogate$Companion Companion;

    static {
        Companion = new SparseArraySerializer$SparseArraySurrogate$Companion(0);
        // Slot one stays null; SurrogateSerializersLazy reads only slot zero and builds the value
        // serializer for each owner.
        serializers = new LazyValue[] { Lazies.lazy(LazyModes.DEFAULT, new ListDescriptorFactory()), null };
        final SparseArraySurrogateDescriptor descriptor = new SparseArraySurrogateDescriptor(null);
        descriptor.addElement("keys");
        descriptor.addElement("values");
        surrogateDescriptor = descriptor;
    }
}
