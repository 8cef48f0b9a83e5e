/*
 * Runs ConfigClient against a service that serves values from a JSON file in the cache directory,
 * copied fresh before each test. A test changes a served value by rewriting that file and
 * reloading the service. It waits for the client with a polling loop that also drains the main
 * looper. It then reads results from client caches, telemetry reports, debug files and
 * Robolectric's captured log. Every started client is tracked so that its executor can be shut
 * down afterwards.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.facebook.mobileconfigservice.service.MobileConfigServiceStandIn;
import com.lorletix.deviceconfigclient.DeviceConfigClientDebugReceiver;
import com.lorletix.deviceconfigclient.shared.ValuePropagationMechanism;
import com.lorletix.os.AnalyticsEvent;
import com.lorletix.os.UnifiedTelemetryLogger;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import shared.ConfigClientProvider;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigClientTest {
    /**
     * Prefix of the debug broadcast actions sent in eachDebugBroadcastDoesItsWork.
     */
    private static final String DC = "oculus.intent.action.DC_";
    private static final String LONG_1 = "mdcc_needle_check:long_1";
    private static final String BATCH = "oculus_shared_deviceconfig_sessionless:max_fetch_batch_size";
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ConfigClient> clients = new ArrayList<>();
    private File data;
    private MobileConfigServiceStandIn service;

    @Before
    public void startService() throws Exception {
        data = new File(app.getCacheDir(), "values.json");
        // REPLACE_EXISTING lets each test start from the same values even if serve rewrote the
        // copy earlier.
        Files.copy(Paths.get("stubs/mobileconfig_values.json"), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        service = MobileConfigServiceStandIn.install(app, data);
        // The logger is fetched per application, so its reports are cleared; reported() then sees
        // only this test's events.
        UnifiedTelemetryLogger.getInstance(app).reports.clear();
        // DEBUG lets lower-level client logging through for the log assertions; stopClients sets
        // WARN back.
        DeviceConfigLog.logger.setLevel(Log.DEBUG);
    }

    @After
    public void stopClients() {
        // shutdownNow stops the scheduler of every client a test started, including a second
        // client.
        clients.forEach(c -> c.scheduler.executor.shutdownNow());
        DeviceConfigLog.logger.setLevel(Log.WARN);
    }

    /** Waits until client has loaded, stored and subscribed, and its queued work has run. */
    private ConfigClient started(ConfigClient client) throws Exception {
        // The client is recorded before waiting, so stopClients shuts it down even when await
        // fails.
        clients.add(client);
        await(() -> client.isEnabled() && client.scheduler.subscribeHandler.state.status == 2);
        // Blocks on an empty task that is queued behind the client's earlier work.
        client.scheduler.executor.submit(() -> { }).get();
        return client;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 s in all;
        // the final check fails the test if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private void serve(String type, String name, Object value) throws Exception {
        JSONObject values = new JSONObject(new String(Files.readAllBytes(data.toPath())));
        // getJSONObject throws if the file has no section for type; these tests use boolean, long,
        // double and string.
        values.getJSONObject(type).put(name, value);
        Files.write(data.toPath(), values.toString().getBytes());
        service.reload();
    }

    /**
     * Returns the first matching event in report order, so when two events share a name, the
     * earlier one wins.
     */
    private AnalyticsEvent reported(String name) {
        for (UnifiedTelemetryLogger.Report report : UnifiedTelemetryLogger.getInstance(app).reports) {
            if (report.event.getName().equals(name)) {
                return report.event;
            }
        }
        throw new AssertionError(name + " not reported");
    }

    private String debugFile(String name) throws Exception {
        return new String(Files.readAllBytes(new File(app.getExternalFilesDir(null), name).toPath()));
    }

    @Test
    public void fetchersReturnWhatTheServiceServesAndDefaultsWhenAbsent() throws Exception {
        ConfigClient client = started(ConfigClientProvider.getClient(app));
        for (Object check : FetchStage.AFTER_FETCH.checks) {
            NeedleCheckSpec spec = (NeedleCheckSpec) check;
            // Each AFTER_FETCH spec's fetcher must return exactly spec.defaultValue; methodName
            // names the failing spec.
            assertEquals(spec.methodName, spec.defaultValue, spec.fetcher.fetch(client));
        }
        ConfigParams params = client.config;
        // A key the service does not serve falls back to false, 0.0, 0L and "" through each fetch
        // path.
        assertFalse(client.getBoolean("absent:flag"));
        assertEquals(0.0, client.getDouble("absent:flag"), 0);
        assertEquals(0L, ConfigClient.fetchDevice(client, params.longValue, params.longDefault, client.mapping.longFlag, "absent:flag"));
        assertEquals("", ConfigClient.fetchServer(client, NeedleCheck.serverPolicy, params.stringValue,
                client.mapping.stringFlag, "absent:flag", client.stringCache).value());
    }

    @Test
    public void aChangedValueReachesTheClientThroughItsSettingsObserver() throws Exception {
        ConfigClient client = started(ConfigClientProvider.getClient(app));
        assertEquals(1L, client.getLong(LONG_1));
        serve("long", LONG_1, 7);
        serve("long", BATCH, 20);
        ConfigEntry entry = (ConfigEntry) client.longCache.get(LONG_1);
        // One await covers both values: 7 must reach entry.onRestart, and BATCH must already
        // return 20.
        await(() -> entry.onRestart.value.equals(7L) && client.getLong(BATCH) == 20L);
        // A value this session has read keeps it until a restart; a sessionless one changes at once.
        assertEquals(1L, client.getLong(LONG_1));
        // LONG_1's change arrived through the content observer, unlike the AIDL path in the next
        // test.
        assertEquals(ValuePropagationMechanism.CONTENT_OBSERVER, entry.path.mechanism);
    }

    @Test
    public void withAidlSetAChangeComesThroughTheSubscriptionsReceiver() throws Exception {
        // This value is served before the client is created, so the client starts with AIDL
        // notifications turned on.
        serve("boolean", DeviceConfigParam.USE_AIDL_FOR_CONFIG_CHANGE_NOTIFICATIONS.key, true);
        ConfigClient client = started(ConfigClientProvider.getClient(app));
        serve("long", BATCH, 30);
        await(() -> client.getLong(BATCH) == 30L);
        assertEquals(ValuePropagationMechanism.AIDL, ((ConfigEntry) client.longCache.get(BATCH)).path.mechanism);
    }

    @Test
    public void eachDebugBroadcastDoesItsWork() throws Exception {
        // The build type is set to userdebug before the client starts; the test expects every
        // broadcast below to act.
        ShadowBuild.setType("userdebug");
        ConfigClient client = started(ConfigClientProvider.getClient(app));
        // This read puts boolean_1 into the access log and the history that the files below are
        // checked for.
        client.getBoolean("mdcc_needle_check:boolean_1");
        app.sendBroadcast(new Intent(DC + "EXPORT_CLIENT_CACHE"));
        app.sendBroadcast(new Intent(DC + "CLIENT_HISTORY").putExtra("export", true).putExtra("file_name", "history.txt"));
        // Sent again without the export extras; the log check below expects a boolean_1:true line.
        app.sendBroadcast(new Intent(DC + "CLIENT_HISTORY"));
        app.sendBroadcast(new Intent(DC + "EXPORT_CLIENT_ACCESS_LOG"));
        app.sendBroadcast(new Intent(DC + "CLIENT_PREDICT").putExtra("config_param", "mdcc_needle_check:boolean_1"));
        app.sendBroadcast(new Intent(DC + "CLIENT_TROUBLESHOOT")
                .putExtra("config_param", "oculus_shared_deviceconfig:react_native_ota_packages"));
        shadowOf(Looper.getMainLooper()).idle();
        // Direct calls cover an intent with no action and one with an unknown action; each is
        // expected to log a line that is checked below.
        new DeviceConfigClientDebugReceiver().onReceive(app, new Intent());
        new DeviceConfigClientDebugReceiver().onReceive(app, new Intent("x.unknown"));

        assertEquals(0.4, new JSONObject(debugFile("device_config_debug_values.txt")).getDouble("mdcc_needle_check:double_4"), 0);
        String history = debugFile("history.txt");
        // history.txt must start with its dc_dump:v1 header line and hold boolean_1 with its read
        // value.
        assertTrue(history, history.startsWith("dc_dump:v1\n") && history.contains("\nmdcc_needle_check:boolean_1:true\n"));
        String accessLog = debugFile("device_config_client_access_log.json");
        assertEquals("mdcc_needle_check:boolean_1",
                new JSONObject(accessLog).getJSONArray("parameters").getJSONObject(0).getString("name"));
        // Also checks the exact layout of the entry, indentation included, and not just the parsed
        // JSON.
        assertTrue(accessLog, accessLog.contains("\n        { \"name\": \"mdcc_needle_check:boolean_1\", \"value\": true,"));
        // Exporting the access log is reported as a DEBUG_TOOLING_USAGE event whose command is
        // CLIENT_ACCESS_LOG.
        assertEquals("CLIENT_ACCESS_LOG",
                reported(TelemetryEvent.DEBUG_TOOLING_USAGE.eventName).getExtras().getString("debug_command"));
        StringBuilder log = new StringBuilder();
        // All captured messages are joined, each followed by a newline, so an expected line can be
        // found by substring.
        ShadowLog.getLogs().forEach(item -> log.append(item.msg).append('\n'));
        for (String line : new String[] {
                "mdcc_needle_check:boolean_1:true\n",
                "The next GET API will return true, if app is restarted, the value will be true",
                "MDC client troubleshooting info: \ncurrent=100% of packages",
                "Received null action", "Unknown action: x.unknown"}) {
            assertTrue(line, log.indexOf(line) >= 0);
        }
    }

    @Test
    public void needleCheckPassesThenReportsALaterFailureAndChangeSafetyLoggingSendsItsEvent() throws Exception {
        ConfigClient client = started(ConfigClientProvider.getClient(app));
        // The first start passed the needle check and left this marker file.
        assertTrue(new File(app.getFilesDir(), "passed_needle_check_before").exists());

        serve("boolean", "mdcc_needle_check:boolean_1", false);
        serve("boolean", "mdcc_needle_check:boolean_1_false", true);
        serve("long", LONG_1, 9);
        serve("double", "mdcc_needle_check:double_1", 0.9);
        serve("string", "mdcc_needle_check:string_1", "other");
        // A second client is built directly, not through ConfigClientProvider, so the cached
        // client stays in place. It must be started by hand, because started() only waits.
        ConfigClient restarted = new ConfigClient(app);
        restarted.start();
        started(restarted);
        // With the served values changed, the new client's needle check fails at init and reports
        // an api=get detail.
        AnalyticsEvent failure = reported(TelemetryEvent.NEEDLE_CHECK.eventName);
        assertEquals("ON_INIT", failure.getExtras().getString("needleCheckType"));
        assertTrue(failure.getExtras().getString("details").startsWith("api=get"));

        // Runs change-safety logging once on the first client's scheduler, then drains that
        // executor before the report is read.
        new ChangeSafetyTestLogging(app, client.scheduler, client).run();
        client.scheduler.executor.submit(() -> { }).get();
        assertEquals("{\"events\":[{\"param\":\"oculus_shared_deviceconfig:should_log_change_safety_test_event_v2\"},"
                        + "{\"param\":\"oculus_shared_deviceconfig:change_safety_test_event_log_rate_v2\",\"log_rate\":0.5}]}",
                reported("oculus_mobile_os_change_safety_test").getExtras().getString("metadata"));
    }
}
