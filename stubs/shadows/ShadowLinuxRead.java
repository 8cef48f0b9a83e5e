// Stand-in for the device's libcore file reads under Robolectric: Robolectric's own libcore.io.Linux
// shadow opens real files but leaves read() a no-op, so Os.read on an opened file reads it here.
package shadows;

import android.system.ErrnoException;
import android.system.OsConstants;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLinux;

@Implements(className = "libcore.io.Linux", isInAndroidSdk = false, minSdk = 26)
public class ShadowLinuxRead extends ShadowLinux {
    @Implementation
    protected int read(FileDescriptor fd, byte[] bytes, int byteOffset, int byteCount) throws ErrnoException {
        try {
            int count = new FileInputStream(fd).read(bytes, byteOffset, byteCount);
            // At the end of the file read(2) gives 0.
            return Math.max(count, 0);
        } catch (IOException e) {
            throw new ErrnoException("read", OsConstants.EIO);
        }
    }
}
