/*
 * Holds the looper, scheduler and event listener an image renderer is built with. The constructor
 * only stores them.
 */
package app.scene;

import android.os.Looper;

/** Shows still images on the player's looper. */
public final class ImageRenderer extends Renderer {

    public final Looper looper;

    public final Scheduler scheduler;

    public final EventListener listener;

    public ImageRenderer(Looper looper, Scheduler scheduler, EventListener listener) {
        this.looper = looper;
        this.scheduler = scheduler;
        this.listener = listener;
    }
}
