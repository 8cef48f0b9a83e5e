/*
 * Lazily builds the surrogate's descriptor array, which equals and hashCode compare. It holds the
 * descriptor of the owner's value serializer, or it is the shared empty array when the surrogate
 * has no owner.
 */
package app.scene;

import java.util.AbstractCollection;

import kotlin.jvm.functions.Function0;

public final class SurrogateDescriptorsLazy implements Function0
{
    public final SparseArraySurrogateDescriptor surrogate;

    public SurrogateDescriptorsLazy(final SparseArraySurrogateDescriptor surrogate) {
        this.surrogate = surrogate;
    }

    @Override
    public final Object invoke() {
        final SparseArraySerializer owner = this.surrogate.owner;
        Object[] array;
        if (owner != null) {
            final SerializerProvider[] array2 = { owner.serializer };
            final AbstractCollection collection = CoreUtil.newArrayList(1);
            collection.add(array2[0].getDescriptor());
            // The collection holds exactly one entry here, so the empty-array fallback below is
            // reached only when owner is null.
            if (!collection.isEmpty()) {
                array = collection.toArray(new SerialDescriptor[0]);
                if (array != null) {
                    return array;
                }
            }
        }
        array = EmptyDescriptors.EMPTY_DESCRIPTORS;
        return array;
    }
}
