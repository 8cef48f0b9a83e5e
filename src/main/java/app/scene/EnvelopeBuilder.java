/*
 * Gathers an Envelope's fields; bitrate starts at -1, the unknown value, and build passes the
 * fields unchecked, nulls included.
 */
package app.scene;

public final class EnvelopeBuilder {

    public String id;

    public String mimeType;

    public int bitrate = -1;

    public static EnvelopeBuilder builder() {
        return new EnvelopeBuilder();
    }

    public EnvelopeBuilder setMimeType(String mimeType) {
        this.mimeType = mimeType;
        return this;
    }

    public Envelope build() {
        return new Envelope(id, mimeType, bitrate);
    }
}
