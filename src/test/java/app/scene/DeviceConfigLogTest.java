/*
 * Checks DeviceConfigLog's level filter. With the level at INFO, verbose and debug calls,
 * formatted or not, produce nothing, while info, warn and error lines reach Android's log with
 * their formatted text.
 */
package app.scene;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DeviceConfigLogTest {
    @After
    public void restoreLevel() {
        // Puts back WARN, the level the other tests restore too, because the logger's level
        // outlives this test.
        DeviceConfigLog.logger.setLevel(Log.WARN);
    }

    @Test
    public void onlyLinesAtOrAboveTheLevelReachTheSink() {
        DeviceConfigLog.logger.setLevel(Log.INFO);
        DeviceConfigLog.logVerbose("verbose");
        DeviceConfigLog.logDebug("DC", "debug");
        DeviceConfigLog.logDebugFormat("DC", "debug %d", 2);
        DeviceConfigLog.logInfo("DC", "info");
        DeviceConfigLog.logWarningFormat("DC", "warn %d", 1);
        DeviceConfigLog.logError("DC", "error", new IllegalStateException());

        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("DC") || item.tag.equals("FileParsingUtils")) {
                lines.add(item.type + " " + item.msg);
            }
        }
        // item.type is the Log priority, so each expected entry is that constant followed by the
        // message.
        assertEquals(List.of(Log.INFO + " info", Log.WARN + " warn 1", Log.ERROR + " error"), lines);
    }
}
