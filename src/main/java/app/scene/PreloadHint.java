package app.scene;

/** A hint of the next part or segment: its media sequence number and part index (-1 for none). */
public final class PreloadHint {

    public final long mediaSequence;

    public final int partIndex;

    public PreloadHint(long mediaSequence, int partIndex) {
        this.mediaSequence = mediaSequence;
        this.partIndex = partIndex;
    }
}
