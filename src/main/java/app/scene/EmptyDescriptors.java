/*
 * Holds one shared zero-length descriptor array, returned when a surrogate has no owner.
 */
package app.scene;

public abstract class EmptyDescriptors
{
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS;

    static {
        EMPTY_DESCRIPTORS = new SerialDescriptor[0];
    }
}
