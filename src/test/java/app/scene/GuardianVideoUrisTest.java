/*
 * Checks GuardianVideoUris.resolveVideoUri: a bare asset name with no file of that name in the
 * app's files directory comes back unchanged. Once such a file exists, even a content URI on
 * another authority is rewritten to the fileprovider guardian_videos URI ending in the same name.
 */
package app.scene;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GuardianVideoUrisTest {
    @Test(timeout = 20000)
    public void aVideoInTheFilesDirectoryGetsAContentUriEvenWhenTheGrantIsRefused() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = GuardianVideoUris.tooDarkFallback.getAssetName();
        assertEquals(name, GuardianVideoUris.resolveVideoUri(context, name));

        // One byte is enough; only the file's presence under that name matters.
        Files.write(new File(context.getFilesDir(), name).toPath(), new byte[]{1});
        assertEquals("content://com.lorletix.vrguardianservice.fileprovider/guardian_videos/" + name,
                GuardianVideoUris.resolveVideoUri(context, "content://elsewhere/videos/" + name));
    }
}
