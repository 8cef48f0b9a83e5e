/*
 * Checks where DialogAnalytics sends its shown and action events, depending on the OS version
 * system property. With 78, both go to TelemetryManager as parceled PersistableBundles; with 77,
 * both go to UnifiedTelemetryLogger as AnalyticsEvents, and neither reaches the other sink. Each
 * test shows a dialog, advances the clock 2.5 s and presses back.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;
import android.os.PersistableBundle;

import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import horizonos.os.telemetry.TelemetryManager;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class DialogTelemetryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void clearReports() {
        // Both sinks keep reports in lists that are cleared here, so each test counts only its own
        // two events.
        TelemetryManager.reports.clear();
        UnifiedTelemetryLogger.getInstance(context).reports.clear();
    }

    @After
    public void resetOsVersion() {
        // Drops the version override so that it does not carry into another test.
        ShadowSystemProperties.reset();
    }

    /** Shows the dialog as DialogAttachListener does, then presses its back button after 2.5 s. */
    private void showAndPressBack() {
        DialogAnalytics analytics = new DialogAnalytics(context, "guardian_confirm", Map.of());
        // shownAt is the start point for the action event's active duration.
        analytics.shownAt = android.os.SystemClock.elapsedRealtime();
        BundleConvertible shown = EventFactory.createEvent("oculus_systemux_dialog_shown");
        shown.putValue("dialog_id", analytics.dialogId);
        shown.putValue("host_package", analytics.context.getPackageName());
        // The false passed here is the flag that the older-OS test reads back from the first
        // report.
        analytics.logger.logEvent(shown, false);

        // Advancing Robolectric's clock by 2500 ms gives an active duration of exactly 2500 ms
        // from shownAt to the back press.
        ShadowSystemClock.advanceBy(Duration.ofMillis(2500));
        analytics.onDialogAction(DialogActionType.BACK);
    }

    private static PersistableBundle unmarshal(byte[] payload) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(payload, 0, payload.length);
        // unmarshall leaves the read position at the end, so it is rewound to 0 before the bundle
        // is read.
        parcel.setDataPosition(0);
        PersistableBundle bundle = PersistableBundle.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return bundle;
    }

    @Test
    public void onTheNewOsEventsGoToThePlatformTelemetryService() {
        ShadowSystemProperties.override(HzOsCheck.VERSION_PROPERTY, "78");
        showAndPressBack();

        assertEquals(2, TelemetryManager.reports.size());
        TelemetryManager.Report shownReport = TelemetryManager.reports.get(0);
        assertEquals(120000, shownReport.eventId);
        // Each payload holds a nested bundle, keyed by the event name, that carries the event's
        // fields.
        PersistableBundle shown = unmarshal(shownReport.payload).getPersistableBundle("oculus_systemux_dialog_shown");
        assertEquals("guardian_confirm", shown.getString("dialog_id"));
        assertEquals(context.getPackageName(), shown.getString("host_package"));
        // showAndPressBack never sets utl_logging_package, yet the shown event carries it, equal
        // to the host package.
        assertEquals(context.getPackageName(), shown.getString("utl_logging_package"));

        PersistableBundle action =
                unmarshal(TelemetryManager.reports.get(1).payload).getPersistableBundle("oculus_systemux_dialog_action");
        assertEquals("guardian_confirm", action.getString("dialog_id"));
        assertEquals("back", action.getString("action"));
        assertEquals(2500L, action.getLong("active_duration_ms"));
        // Routing is exclusive: nothing went to the unified logger.
        assertTrue(UnifiedTelemetryLogger.getInstance(context).reports.isEmpty());
    }

    @Test
    public void onAnOlderOsEventsGoToTheUnifiedTelemetryLogger() {
        ShadowSystemProperties.override(HzOsCheck.VERSION_PROPERTY, "77");
        showAndPressBack();

        var reports = UnifiedTelemetryLogger.getInstance(context).reports;
        assertEquals(2, reports.size());
        AnalyticsEvent shown = reports.get(0).event;
        assertEquals("oculus_systemux_dialog_shown", shown.getName());
        assertEquals("guardian_confirm", shown.getExtras().getString("dialog_id"));
        assertEquals(context.getPackageName(), shown.getExtras().getString("host_package"));
        // The flag passed to logEvent, false, is recorded with the report.
        assertFalse(reports.get(0).flag);

        AnalyticsEvent action = reports.get(1).event;
        assertEquals("oculus_systemux_dialog_action", action.getName());
        assertEquals("back", action.getExtras().getString("action"));
        assertEquals(2500L, action.getExtras().getLong("active_duration_ms"));
        assertTrue(TelemetryManager.reports.isEmpty());
    }
}
