/*
 * Logs dialog telemetry: each action type becomes a label, and logAction sends an event with the
 * dialog id, the host package name and that label through a logger built from the context. The
 * attach listener sets shownAt when the dialog appears; before that, events carry no duration.
 */
package app.scene;

import android.content.Context;
import android.os.SystemClock;

import java.util.Locale;
import java.util.Map;

public final class DialogAnalytics implements DialogActionListener {
    public final Context context;
    public final String dialogId;
    public final Map actionLabels;
    public final DialogLogger logger;
    /**
     * elapsedRealtime millis at the last show, or null before any show.
     */
    public Long shownAt;

    public DialogAnalytics(Context context, String dialogId, Map actionLabels) {
        Preconditions.checkNotNullParameter(actionLabels, 2);
        this.context = context;
        this.dialogId = dialogId;
        this.actionLabels = actionLabels;
        this.logger = TelemetryLoggerFactory.createLogger(context);
    }

    public static final void logAction(DialogAnalytics analytics, String action) {
        BundleConvertible event = EventFactory.createEvent("oculus_systemux_dialog_action");
        event.putValue("dialog_id", analytics.dialogId);
        event.putValue("host_package", analytics.context.getPackageName());
        event.putValue("action", action);
        Number number = analytics.shownAt;
        if (number != null) {
            long longValue = number.longValue();
            // Time since the show: shown at 5000 and acted on at 7500 logs 2500 ms.
            Long valueOf = Long.valueOf(SystemClock.elapsedRealtime() - longValue);
            if (valueOf != null) {
                event.putValue("active_duration_ms", valueOf);
            }
        }
        analytics.logger.logEvent(event, false);
    }

    @Override
    public final void onDialogAction(DialogActionType dialogActionType) {
        Preconditions.checkNotNullParameter(dialogActionType, 0);
        String action = (String) this.actionLabels.get(dialogActionType);
        if (action == null) {
            // Unmapped types fall back to the lowercased enum name, using Locale.ROOT, so an
            // unmapped BACK logs as back on any device locale.
            action = dialogActionType.name().toLowerCase(Locale.ROOT);
            Preconditions.checkNotNullValue(action);
        }
        logAction(this, action);
    }
}
