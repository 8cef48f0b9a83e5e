package app.scene;

/**
 * Anything that exposes a serial descriptor.
 */
public interface SerializerProvider {
    SerialDescriptor getDescriptor();
}
