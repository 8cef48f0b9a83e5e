/*
 * Checks how ProcessName.current() finds the process name. It comes from the ActivityThread's
 * bound application data, or from /proc/self/cmdline when that name is empty. ProcessName and
 * ActivityThreadHolder both cache in static fields, so the @Before clears them and each test
 * resolves the name afresh.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.ActivityThread;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProcessNameTest {
    @Before
    public void forget() {
        ProcessName.cached = null;
        ActivityThreadHolder.cachedThread = null;
    }

    @Test
    public void currentIsTheActivityThreadsProcess() {
        ProcessName name = ProcessName.current();

        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), name.rawName);
        assertSame(ProcessSuffix.EMPTY, name.process);
        // A second call returns the very same instance, served from the cache.
        assertSame(name, ProcessName.current());
    }

    @Test
    public void withoutAThreadNameItReadsTheCommandLine() throws Exception {
        Field bound = ActivityThread.class.getDeclaredField("mBoundApplication");
        bound.setAccessible(true);
        Object bindData = bound.get(ActivityThreadHolder.currentThread());
        Field processName = bindData.getClass().getDeclaredField("processName");
        processName.setAccessible(true);
        // The processName field of mBoundApplication is set to empty through reflection, which
        // sends current() to its command-line fallback.
        processName.set(bindData, "");

        String cmdline = new String(Files.readAllBytes(Paths.get("/proc/self/cmdline")), StandardCharsets.UTF_8);
        // cmdline holds the arguments separated by NUL characters, so the name is the text before
        // the first one.
        assertEquals(cmdline.substring(0, cmdline.indexOf('\0')), ProcessName.current().rawName);
    }
}
