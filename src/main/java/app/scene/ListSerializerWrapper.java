package app.scene;

public final class ListSerializerWrapper extends SerializerWrapperBase
{
    public final SerialDescriptor listDescriptor;

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.listDescriptor;
    }

    public ListSerializerWrapper(final SerializerProvider serializerProvider) {
        super(serializerProvider);
        final SerialDescriptor descriptor = serializerProvider.getDescriptor();
        // A null item descriptor is rejected here, before the list descriptor wraps it.
        Checks.checkNotNull(descriptor, 0);
        this.listDescriptor = new ArrayListDescriptor(descriptor);
    }
}
