package shared;

import android.content.Context;

import app.scene.ConfigParams;
import app.scene.DeviceConfigLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/** The client's params as the debug tools see them, and the files they write. */
public final class ClientCache {
    public final Context context;
    public final ConfigParams configParams;

    public ClientCache(Context context, ConfigParams configParams) {
        this.context = context;
        this.configParams = configParams;
    }

    /**
     * Writes text, after a header line when there is one, to fileName in the app's external files
     * directory (where adb can pull it), else in its files directory.
     */
    public void writeDebugFile(String text, String fileName, String header) {
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getFilesDir(), fileName);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            if (header != null) {
                out.write(header);
                out.write('\n');
            }
            out.write(text);
            DeviceConfigLog.logInfo("DeviceConfigClientDebugHelper", "Wrote " + file);
        } catch (IOException e) {
            DeviceConfigLog.logError("DeviceConfigClientDebugHelper", "Could not write " + file, e);
        }
    }
}
