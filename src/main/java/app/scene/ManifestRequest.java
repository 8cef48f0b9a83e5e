/*
 * BaseRequest that carries a requester and a stream descriptor. The constructor passes null, the
 * code and the message upward, and checks requester, key, value and descriptor through
 * Preconditions, but stores only requester and descriptor.
 */
package app.scene;

public final class ManifestRequest extends BaseRequest {

    public final Requester requester;

    public final StreamDescriptor streamDescriptor;

    public ManifestRequest(Requester requester, StreamDescriptor streamDescriptor, Integer code, String key,
                           String value, String message) {
        super(null, code, message);
        Preconditions.checkBothNotNull(requester, key);
        Preconditions.requireBothNonNull(value, streamDescriptor);
        this.requester = requester;
        this.streamDescriptor = streamDescriptor;
    }
}
