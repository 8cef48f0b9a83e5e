/*
 * Computes the surrogate's hash once by combining three parts: a fixed seed plus the descriptor
 * array's hash, a rolling base-31 hash of the element serial names, and the same kind of hash of
 * the element kinds. These are the same parts that equals compares.
 */
package app.scene;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class SurrogateHashCodeLazy implements Function0
{
    public final SparseArraySurrogateDescriptor surrogate;

    @Override
    public final Object invoke() {
        final SparseArraySurrogateDescriptor surrogate = this.surrogate;
        final Object[] array = (Object[]) surrogate.descriptorsLazy.getValue();
        Checks.checkNotNull(array, 1);
        // The seed is a fixed constant plus Arrays.hashCode of the owner's value descriptors.
        int hashCode = 1022002004 + Arrays.hashCode(array);
        int i = surrogate.getElementsCount();
        final int elementsCount = i;
        int n2;
        int n = n2 = 1;
            while (true) {
                final int n3 = i;
                if (i <= 0) {
                    break;
                }
                --i;
                // elementsCount minus n3 walks the indices upward, 0 then 1, while i counts down
                // to zero.
                final SerialDescriptor elementDescriptor = surrogate.getElementDescriptor(elementsCount - n3);
                int n4 = n * 31;
                final String serialName = elementDescriptor.getSerialName();
                int hashCode2;
                if (serialName != null) {
                    // A null serial name adds 0; with two names hashing to a and b, n ends as (31
                    // + a) * 31 + b.
                    hashCode2 = serialName.hashCode();
                }
                else {
                    hashCode2 = 0;
                }
                n = n4 + hashCode2;
            }
        int j = elementsCount;
        while (true) {
            final int n5 = j;
            if (j <= 0) {
                break;
            }
            --j;
            // The same fold over kinds, so n2 ends as (31 + k0) * 31 + k1 for kind hashes k0 and
            // k1.
            n2 = n2 * 31 + MiscUtil.hashCodeOf(surrogate.getElementDescriptor(elementsCount - n5).getKind());
        }
        // Mixes the seed, the name hash and the kind hash in that order, each step multiplied by
        // 31.
        return (hashCode * 31 + n) * 31 + n2;
    }

    public SurrogateHashCodeLazy(final SparseArraySurrogateDescriptor surrogate) {
        this.surrogate = surrogate;
    }
}
