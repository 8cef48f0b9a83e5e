/*
 * AsyncWorker that carries a context, a list of events and a low-latency flag; the same context is
 * also passed to the AsyncWorker constructor.
 */
package app.scene;

import android.content.Context;

import java.util.List;

public final class EventLogger extends AsyncWorker {
    public static final String __redex_internal_original_name = "ChangeSafetyTestLogging$EventLogger";

    public EventLogger(final Context context, final List events,
                       final boolean lowLatency) {
        super(context);
        this.context = context;
        this.lowLatency = lowLatency;
        this.events = events;
    }

    public final Context context;
    public final boolean lowLatency;
    public final List events;

}
