package app.scene;

/** Follows the bandwidth one provider's loads see. */
public final class BandwidthTracker {
}
