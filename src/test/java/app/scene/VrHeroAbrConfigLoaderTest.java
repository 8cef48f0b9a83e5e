/*
 * Checks that VrHeroAbrConfigLoader, invoked with a context, builds a PlayerManager whose setting
 * carries the expected ABR config, prefetch count and warmup pool size. The manager also holds the
 * application context, and a second call returns the same manager.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VrHeroAbrConfigLoaderTest {

    @Test
    public void buildsOnePlayerManagerFromTheAbrConfig() {
        // The static instance is cleared, so this call builds a new manager instead of returning
        // one left over from another test.
        PlayerManager.instance = null;
        Context context = RuntimeEnvironment.getApplication();

        PlayerManager manager = (PlayerManager) VrHeroAbrConfigLoader.INSTANCE.invoke(context);

        AbrConfig abr = manager.setting.abrSettings.config;
        assertTrue(manager.setting.abrSettings.enabled);
        assertEquals(50000, abr.maxInitialBitrate);
        assertEquals(1.0f, abr.dropRenderFrameRatio, 0f);
        assertTrue(abr.shouldEnableAvoidOnAbr);
        assertFalse(abr.bypassPrefetchWidthLimits);
        assertEquals(2000, abr.systemicRiskAvgSegmentDurationMs);
        assertEquals(0f, abr.systemicRiskFactor, 0f);
        assertEquals(2.4d, abr.highMultiplier, 0d);
        assertEquals(10, manager.setting.prefetchCount);
        assertEquals(5, manager.setting.warmupPoolSize);
        assertSame(context.getApplicationContext(), manager.context);
        // The second call hands back the manager that the first call stored.
        assertSame(manager, VrHeroAbrConfigLoader.INSTANCE.invoke(context));
    }
}
