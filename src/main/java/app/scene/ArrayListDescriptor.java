/*
 * A single-element list descriptor that wraps one element descriptor and reports the Kotlin
 * ArrayList serial name.
 */
package app.scene;

public final class ArrayListDescriptor extends SingleElementDescriptor {

    @Override
    public final String getSerialName() {
        return "kotlin.collections.ArrayList";
    }

    public ArrayListDescriptor(final SerialDescriptor serialDescriptor) {
        super(serialDescriptor);
    }
}
