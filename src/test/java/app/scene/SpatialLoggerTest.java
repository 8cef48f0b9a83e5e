/*
 * Checks that SpatialLogger filters each line by the level in debug.spatial.log.<CATEGORY>,
 * falling back to debug.spatial.log.level when a category has no level of its own. It writes
 * formatted lines under the SPATIAL tag, and logExecuting lines under EXEC_TAG only when the
 * LIFECYCLE level allows INFO. The logger is the shared INSTANCE, so ShadowLog is cleared before
 * each test.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class SpatialLoggerTest {
    private final SpatialLogger logger = SpatialLogger.INSTANCE;
    private final Map<String, Object> noFields = Collections.emptyMap();

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    @Test
    public void writesLinesAtOrAboveTheCategoryLevelFromSystemProperties() {
        ShadowSystemProperties.override("debug.spatial.log.ECS", "WARN");
        ShadowSystemProperties.override("debug.spatial.log.LIFECYCLE", "ERROR");

        logger.log(LogCategory.ECS, LogLevel.INFO, "Scene", "below the level", noFields);
        logger.log(LogCategory.ECS, LogLevel.WARN, "Scene", "stale component", Collections.singletonMap("type", "a b"));
        logger.log(LogCategory.ECS, LogLevel.ERROR, "Scene", "failed", noFields);
        logger.logExecuting("ACTIVITY_CREATE", noFields);

        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("SPATIAL");
        assertEquals(2, lines.size());
        assertEquals(Log.WARN, lines.get(0).type);
        assertTrue(lines.get(0).msg, lines.get(0).msg.matches(
                "\\[SPATIAL]\\[ECS]\\[\\d\\d:\\d\\d:\\d\\d\\.\\d{3}]\\[Scene] stale component \\| type=\"a b\""));
        assertEquals(Log.ERROR, lines.get(1).type);
        assertTrue(ShadowLog.getLogsForTag(SpatialLogger.EXEC_TAG).isEmpty());

        // The lowercase "info" is accepted as a level name.
        ShadowSystemProperties.override("debug.spatial.log.LIFECYCLE", "info");
        logger.logExecuting("ACTIVITY_CREATE", Collections.singletonMap("activity", "Main"));
        List<ShadowLog.LogItem> exec = ShadowLog.getLogsForTag(SpatialLogger.EXEC_TAG);
        assertEquals(1, exec.size());
        assertEquals(Log.INFO, exec.get(0).type);
        assertEquals("[ACTIVITY_CREATE] EXECUTING | activity=Main", exec.get(0).msg);

        ShadowSystemProperties.override("debug.spatial.log.ECS", "DEBUG");
        logger.log(LogCategory.ECS, LogLevel.DEBUG, "Scene", "picked", noFields);
        // Index 2, because the WARN and ERROR lines from earlier in this test come first; DEBUG
        // now passes once ECS is lowered to DEBUG.
        assertEquals(Log.DEBUG, ShadowLog.getLogsForTag("SPATIAL").get(2).type);
    }

    @Test
    public void categoryLevelWinsOverTheGlobalLevel() {
        ShadowSystemProperties.override("debug.spatial.log.level", "ERROR");
        ShadowSystemProperties.override("debug.spatial.log.PANEL", "INFO");
        // Past the 5 s cache, so the global property is read again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));

        // INPUT has no property of its own, so the global ERROR hides this WARN. PANEL's own INFO
        // lets the next line through even though the global level is ERROR.
        logger.log(LogCategory.INPUT, LogLevel.WARN, "PanelInput", "global level hides this", noFields);
        logger.log(LogCategory.PANEL, LogLevel.INFO, "PanelDisplay", "keyboard shown", noFields);

        List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag("SPATIAL");
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).msg, lines.get(0).msg.endsWith("[PanelDisplay] keyboard shown"));
    }
}
