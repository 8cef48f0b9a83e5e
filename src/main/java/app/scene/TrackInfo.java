package app.scene;

/** A track of a request, with its buffer watermark and that watermark's size in bytes. */
public class TrackInfo {

    public final Watermark watermark;

    public final int watermarkBytes;

    public TrackInfo(Watermark watermark, int watermarkBytes) {
        this.watermark = watermark;
        this.watermarkBytes = watermarkBytes;
    }
}
