/*
 * Builds one analytics event in stages: the setters and begin fill optional parts, then send
 * copies every extras key, then details, message and the begin time, onto a new AnalyticsEvent
 * named and rated from the event, and reports it with forceLog. enabled is fixed once, at
 * construction; send does not read it.
 */
package app.scene;

import android.content.Context;

import com.lorletix.os.AnalyticsEvent;

import java.util.Iterator;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONObject;

/**
 * One device-config telemetry event. It is sampled at its rate when made (enabled), and send() reports
 * it through the OS telemetry client, with forceLog as the report's flag.
 */
public final class TelemetryLogger {
    public final Context context;
    public final TelemetryEvent event;
    public final float rate;
    public final boolean enabled;
    public boolean forceLog;
    private JSONObject extras = new JSONObject();
    private String details;
    private String message;
    private long beginMillis;

    public TelemetryLogger(Context context, TelemetryEvent event, float rate) {
        this.context = context;
        this.event = event;
        this.rate = rate;
        // nextFloat is uniform in [0, 1), so a rate of 0.25 enables about one logger in four, 0
        // never enables and 1 or above always does.
        this.enabled = ThreadLocalRandom.current().nextFloat() < rate;
    }

    public static TelemetryLogger create(Context context, TelemetryEvent event, float rate) {
        return new TelemetryLogger(context, event, rate);
    }

    public final void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public final void setDetails(String details) {
        this.details = details;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /** Stamps the event with the time it began. */
    public final void begin() {
        beginMillis = System.currentTimeMillis();
    }

    public final void send() {
        AnalyticsEvent analyticsEvent = AnalyticsEvents.newEvent(event.eventName, rate);
        Iterator<String> keys = extras.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            analyticsEvent.setExtra(key, extras.opt(key));
        }
        if (details != null) {
            analyticsEvent.setExtra("details", details);
        }
        if (message != null) {
            analyticsEvent.setExtra("message", message);
        }
        // Zero means begin was never called, so such events omit begin_time_ms.
        if (beginMillis != 0L) {
            analyticsEvent.setExtra("begin_time_ms", beginMillis);
        }
        AnalyticsEvents.getLogger(context).reportEvent(analyticsEvent, forceLog);
    }
}
