package app.scene;

/** The key that an observable value files a subscriber's callbacks under. */
public interface SubscriberKey {
}
