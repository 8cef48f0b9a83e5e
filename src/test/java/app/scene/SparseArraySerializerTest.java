/*
 * Checks that SparseArraySerializer writes a SparseArray into a Bundle and reads it back equal. It
 * also checks that two separately built descriptors print the same surrogate name and element
 * list, and are equal with equal hash codes.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.util.SparseArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SparseArraySerializerTest {
    @Test
    public void sparseArrayReadsBackEqual() {
        SparseArray<Integer> array = new SparseArray<>();
        array.put(40, 7);
        // A negative key and a zero value test edge cases. SparseArray keeps its keys sorted, so
        // -3 must be at index 0 after the round trip.
        array.put(-3, 0);
        array.put(1_000_000, -12);
        SparseArraySerializer serializer = new SparseArraySerializer(KeySerializer.INSTANCE);

        Bundle state = new Bundle();
        serializer.serialize(state, "array", array);
        SparseArray<?> back = (SparseArray<?>) serializer.deserialize(state, "array");

        assertTrue(array.contentEquals(back));
        assertEquals(-3, back.keyAt(0));
    }

    @Test
    public void descriptorNamesItsElementsAndEqualsAnotherWithTheSameItems() {
        SerialDescriptor descriptor = new SparseArraySerializer(KeySerializer.INSTANCE).getDescriptor();
        // The descriptor names the surrogate class, with the keys and the values each held as an
        // ArrayList.
        assertEquals("androidx.savedstate.serialization.serializers.SparseArraySerializer.SparseArraySurrogate"
                + "(keys: kotlin.collections.ArrayList, values: kotlin.collections.ArrayList)", descriptor.toString());
        SerialDescriptor other = new SparseArraySerializer(KeySerializer.INSTANCE).getDescriptor();
        assertEquals(descriptor, other);
        assertEquals(descriptor.hashCode(), other.hashCode());
    }
}
