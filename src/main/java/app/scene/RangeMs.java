package app.scene;

/** A time range in milliseconds. */
public final class RangeMs {

    public final int minMs;

    public final int maxMs;

    public RangeMs(int minMs, int maxMs) {
        this.minMs = minMs;
        this.maxMs = maxMs;
    }
}
