package app.scene;

/** The format of a stream: its id, MIME type and peak bitrate (-1 when unknown). */
public final class Envelope {

    public final String id;

    public final String mimeType;

    public final int bitrate;

    public Envelope(String id, String mimeType, int bitrate) {
        this.id = id;
        this.mimeType = mimeType;
        this.bitrate = bitrate;
    }
}
