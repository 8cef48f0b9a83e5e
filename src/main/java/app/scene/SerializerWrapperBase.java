/*
 * Base for serializers that delegate all element work to the single wrapped serializer.
 */
package app.scene;

public abstract class SerializerWrapperBase extends AbstractSerializerProvider
{
    public final SerializerProvider serializer;

    public SerializerWrapperBase(final SerializerProvider serializer) {
        this.serializer = serializer;
    }
}
