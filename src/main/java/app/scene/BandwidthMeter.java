package app.scene;

/** Estimates bandwidth from finished loads. The argument is the Kotlin defaults mask. */
public class BandwidthMeter {

    public BandwidthMeter(int defaults) {
    }
}
