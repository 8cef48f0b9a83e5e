package app.scene;

/** A subscriber: the callbacks it registers run when its tracker updates. */
public class ObserverScope implements SubscriberKey {
    public final DependencyTracker tracker = new DependencyTracker(this);
}
