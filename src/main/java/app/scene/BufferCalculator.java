package app.scene;

public final class BufferCalculator {

    private BufferCalculator() {
    }

    /** The buffer size in bytes that a track's watermark asks for, over the given range. */
    public static int calculate(RangeType rangeType, TrackInfo track, boolean isMax) {
        return track.watermarkBytes;
    }
}
