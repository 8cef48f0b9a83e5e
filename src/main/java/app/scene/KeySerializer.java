/*
 * A singleton serializer that puts one int into a Bundle under a given key and reads it back. Its
 * descriptor is the element-less primitive kotlin.Int.
 */
package app.scene;

import android.os.Bundle;

/** Serializer of one int, such as a sparse array key. */
public final class KeySerializer implements SerializerProvider {
    public static final KeySerializer INSTANCE = new KeySerializer();
    private static final SerialDescriptor DESCRIPTOR = new SerialDescriptor() {
        @Override
        public SerialDescriptor getElementDescriptor(int index) {
            // A primitive has no elements, so every index is rejected.
            throw new IllegalStateException("Primitive descriptor kotlin.Int has no elements");
        }

        @Override
        public int getElementsCount() {
            return 0;
        }

        @Override
        public DescriptorKind getKind() {
            return PrimitiveKind.INT;
        }

        @Override
        public String getSerialName() {
            return "kotlin.Int";
        }

        @Override
        public String toString() {
            return getSerialName();
        }
    };

    private KeySerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public void serialize(Bundle state, String key, Object value) {
        // The value must be an Integer: another type fails the cast, and null fails when unboxed.
        state.putInt(key, (Integer) value);
    }

    @Override
    public Object deserialize(Bundle state, String key) {
        // A key missing from the Bundle reads as 0, Bundle's default for getInt.
        return state.getInt(key);
    }
}
