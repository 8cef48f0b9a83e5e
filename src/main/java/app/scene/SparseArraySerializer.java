package app.scene;

public final class SparseArraySerializer implements SerializerProvider
{
    public final SerialDescriptor descriptor;
    public SerializerProvider serializer;

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    public SparseArraySerializer(final SerializerProvider serializer) {
        // The descriptor reads serializer only lazily, so assigning it after construction is still
        // in time.
        this();
        this.serializer = serializer;
    }

    public SparseArraySerializer() {
        final SparseArraySurrogateDescriptor descriptor = new SparseArraySurrogateDescriptor(this);
        // Call order fixes indices: keys is 0, values is 1.
        descriptor.addElement("keys");
        descriptor.addElement("values");
        this.descriptor = descriptor;
    }
}
