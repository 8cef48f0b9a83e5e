/*
 * Holds one shared zero-length serializer array, returned when a surrogate has no owner.
 */
package app.scene;

public abstract class EmptySerializers
{
    public static final SerializerProvider[] EMPTY_SERIALIZERS;

    static {
        EMPTY_SERIALIZERS = new SerializerProvider[0];
    }
}
