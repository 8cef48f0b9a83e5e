/*
 * Turns an element index into the text "name: serial name" for the surrogate's toString; for
 * example, index 0 gives keys, a colon, and the serial name of the key list descriptor.
 */
package app.scene;

import kotlin.jvm.functions.Function1;

public final class SurrogateElementNamer implements Function1
{
    public final SparseArraySurrogateDescriptor surrogate;

    @Override
    public final Object invoke(final Object o) {
        final SparseArraySurrogateDescriptor surrogate = this.surrogate;
        final int index = CoreUtil.toInt(o);
        return MiscUtil.concat(surrogate.names[index], ": ", surrogate.getElementDescriptor(index).getSerialName()).toString();
    }

    public SurrogateElementNamer(final SparseArraySurrogateDescriptor surrogate) {
        this.surrogate = surrogate;
    }
}
