package app.scene;

import android.os.Bundle;

/**
 * Anything that exposes a serial descriptor.
 */
public interface SerializerProvider {
    SerialDescriptor getDescriptor();

    /** Writes value into state under key. */
    void serialize(Bundle state, String key, Object value);

    /** Reads back the value that serialize wrote under key. */
    Object deserialize(Bundle state, String key);
}
