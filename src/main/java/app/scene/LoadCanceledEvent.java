/*
 * A Runnable that tells each listener held by the dispatcher that a load was canceled, handing all
 * of them the same load info and metadata.
 */
package app.scene;

import com.facebook.video.heroplayer.service.heroexoplayer2.HeroExoPlayer2EventListener;

public final class LoadCanceledEvent implements Runnable {

    public final LoadEventInfo info;

    public final EventMetadata metadata;

    public final EventDispatcher dispatcher;

    public LoadCanceledEvent(LoadEventInfo info, EventMetadata metadata, EventDispatcher dispatcher) {
        this.info = info;
        this.metadata = metadata;
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // dispatcher.listeners is read when run executes, not when the event is built.
        for (HeroExoPlayer2EventListener listener : dispatcher.listeners) {
            listener.onLoadCanceled(info, metadata);
        }
    }
}
