/*
 * Keeps a list of load listeners and tells each about a load error with its info, metadata,
 * exception and retry flag; post only runs the given event on the calling thread.
 */
package app.scene;

import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells a media source's listeners about its loads. */
public final class EventDispatcher {

    public final CopyOnWriteArrayList<HeroExoPlayer2EventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(HeroExoPlayer2EventListener listener) {
        listeners.add(listener);
    }

    /** Runs an event, which tells each listener. */
    public void post(Runnable event) {
        event.run();
    }

    /**
     * Iterates a snapshot of the copy-on-write list, so a listener added mid-dispatch is first
     * called on the next error.
     */
    public void dispatchLoadError(LoadEventInfo info, EventMetadata metadata, IOException error, boolean willRetry) {
        for (HeroExoPlayer2EventListener listener : listeners) {
            listener.onLoadError(info, metadata, error, willRetry);
        }
    }
}
