package app.scene;

/** Told the service's answer to a subscription, as a UriObserver reads it. */
public interface MarkerSource {
    /** The answer uri itself changed: the subscription is confirmed. */
    void onUnchanged();

    /** A uri under it changed; the segment names the failure. */
    void onChanged(String segment);
}
