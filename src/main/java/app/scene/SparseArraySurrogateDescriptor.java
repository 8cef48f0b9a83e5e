/*
 * Describes the two-element surrogate used to save a SparseArray. addElement fills the element
 * names, the element descriptors come from lazily built serializers, and equality, hashing and the
 * text form are all derived from these. The lazies read the owning SparseArraySerializer, and with
 * no owner they produce the shared empty arrays. Call addElement twice, keys then values, before
 * using the descriptor.
 */
package app.scene;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class SparseArraySurrogateDescriptor implements SerialDescriptor
{
    /**
     * Index of the last name added; it starts at -1 so that the first addElement call writes slot
     * 0.
     */
    public int elementIndex;
    /**
     * Maps each element name to its index; it stays empty until the second name is added, and is
     * then built from both names.
     */
    public Map indexByName;
    public final List[] annotations;
    public final SparseArraySerializer owner;
    public final LazyValue descriptorsLazy;
    public final String[] names;
    public final LazyValue serializersLazy;
    public final boolean[] isOptional;
    public final LazyValue hashCodeLazy;

    @Override
    public final int getElementsCount() {
        return 2;
    }

    @Override
    public final DescriptorKind getKind() {
        return MapKind.INSTANCE;
    }

    @Override
    public final String getSerialName() {
        return "androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate";
    }

    @Override
    public final SerialDescriptor getElementDescriptor(final int n) {
        // Element 0 is the key list serializer and element 1 is the value list wrapper, as
        // SurrogateSerializersLazy builds them.
        return ((SerializerProvider[])this.serializersLazy.getValue())[n].getDescriptor();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof SparseArraySurrogateDescriptor) {
            final SerialDescriptor other = (SerialDescriptor)o;
            // Besides the fixed serial name, the descriptors of the two owners' value serializers
            // must match before element names and kinds are compared.
            if ("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate".equals(other.getSerialName()) && Arrays.equals((Object[]) this.descriptorsLazy.getValue(), (Object[])((SparseArraySurrogateDescriptor)o).descriptorsLazy.getValue()) && 2 == other.getElementsCount()) {
                int i = 0;
                // every element must match in serial name and kind
                while (Checks.areEqual(this.getElementDescriptor(i).getSerialName(), other.getElementDescriptor(i).getSerialName())
                        && Checks.areEqual(this.getElementDescriptor(i).getKind(), other.getElementDescriptor(i).getKind())) {
                    // Once indices 0 and 1 both match, i reaches 2 and the result is true; the
                    // first mismatch leaves the loop and falls through to false.
                    if (++i >= 2) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // SurrogateHashCodeLazy computes the value on first use, and later calls reuse it.
        return CoreUtil.toInt(this.hashCodeLazy.getValue());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = CoreUtil.newStringBuilder();
        sb.append("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate");
        // Joins the "name: serial name" entries that SurrogateElementNamer makes for IndexRange(0,
        // 1) inside the parentheses.
        return JoinUtil.joinToString(", ", CoreUtil.appendChar(sb, '('), ")", new IndexRange(0, 1), new SurrogateElementNamer(this));
    }

    /**
     * Call this exactly twice, keys then values; the names, flags and annotations arrays have only
     * two slots.
     */
    public final void addElement(final String s) {
        final String[] names = this.names;
        final int elementIndex = this.elementIndex + 1;
        this.elementIndex = elementIndex;
        names[elementIndex] = s;
        this.isOptional[elementIndex] = false;
        this.annotations[elementIndex] = null;
        // The name-to-index map is built only after the second name is stored, for example keys to
        // 0 and values to 1.
        if (elementIndex == 1) {
            final Map map = CoreUtil.newHashMap();
            int i = 0;
                do
                {
                    map.put(names[i], i++);
                } while (i < 2);
            this.indexByName = map;
        }
    }

    public SparseArraySurrogateDescriptor(final SparseArraySerializer owner) {
        this.owner = owner;
        this.names = new String[2];
        int n = 0;
            do
            {
                // Placeholder that stays until addElement writes the real name.
                this.names[n] = "[UNINITIALIZED]";
            } while (++n < 2);
        this.elementIndex = -1;
        this.annotations = new List[2];
        this.isOptional = new boolean[2];
        this.indexByName = Checks.emptyMap();
        final Integer mode = LazyModes.DEFAULT;
        // The lazies defer their work until first use, so the owner's serializer field can still
        // be set after this constructor returns.
        this.serializersLazy = Lazies.lazy(mode, (Function0)new SurrogateSerializersLazy(this));
        this.descriptorsLazy = Lazies.lazy(mode, (Function0)new SurrogateDescriptorsLazy(this));
        this.hashCodeLazy = Lazies.lazy(mode, (Function0)new SurrogateHashCodeLazy(this));
    }
}
