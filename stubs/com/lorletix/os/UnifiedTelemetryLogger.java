// Stand-in for the OS's telemetry client (com.lorletix.os), which only exists on the device. One
// instance per process; it keeps every event it is sent, in order, instead of uploading it.
package com.lorletix.os;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UnifiedTelemetryLogger {
    /** One reported event and the flag it was sent with. */
    public static final class Report {
        public final AnalyticsEvent event;
        public final boolean flag;

        Report(AnalyticsEvent event, boolean flag) {
            this.event = event;
            this.flag = flag;
        }
    }

    private static UnifiedTelemetryLogger instance;

    public final Context context;
    public final List<Report> reports = Collections.synchronizedList(new ArrayList<>());

    private UnifiedTelemetryLogger(Context context) {
        this.context = context;
    }

    public static synchronized UnifiedTelemetryLogger getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new UnifiedTelemetryLogger(app != null ? app : context);
        }
        return instance;
    }

    public void reportEvent(AnalyticsEvent event, boolean flag) {
        reports.add(new Report(event, flag));
    }
}
