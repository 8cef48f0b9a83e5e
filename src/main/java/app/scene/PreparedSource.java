/*
 * Holds a prepared media source with its timing information and content type. It also holds the
 * width and height, the duration, start and end in microseconds, and the size in bytes. Every
 * field is final and set once by the constructor.
 */
package app.scene;

/** A media source with its timing, its content type and its stream numbers. */
public final class PreparedSource {

    public final MediaSource mediaSource;
    public final TimingInfo timingInfo;
    /**
     * Boxed, so unlike the other numbers it can be null.
     */
    public final Integer type;
    public final int width;
    public final int height;
    public final long durationUs;
    public final long startUs;
    public final long endUs;
    public final long sizeBytes;

    public PreparedSource(MediaSource mediaSource, TimingInfo timingInfo, Integer type, int width, int height,
                          long durationUs, long startUs, long endUs, long sizeBytes) {
        this.mediaSource = mediaSource;
        this.timingInfo = timingInfo;
        this.type = type;
        this.width = width;
        this.height = height;
        this.durationUs = durationUs;
        this.startUs = startUs;
        this.endUs = endUs;
        this.sizeBytes = sizeBytes;
    }
}
