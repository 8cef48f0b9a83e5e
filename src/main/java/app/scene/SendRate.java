package app.scene;

/** How often a component's changes are shared: the latency (ms) the data model may add. */
public enum SendRate {
    DEFAULT(0),
    LOW(100);

    public final int latency;

    SendRate(int latency) {
        this.latency = latency;
    }
}
