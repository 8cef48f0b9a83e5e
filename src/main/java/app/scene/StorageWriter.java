/*
 * Serializes a StorageInternalRepresentation to a single JSON file in the app's files directory
 * through AtomicFile, so the earlier content stays whole until a write commits. write builds one
 * JSON object per param, wraps the array with the format and map versions, and commits the bytes;
 * on an IOException or JSONException it rolls back any partial write and logs the error instead of
 * throwing.
 */
package app.scene;

import android.content.Context;
import android.util.AtomicFile;

import com.lorletix.deviceconfigclient.shared.StorageInternalRepresentation;
import com.lorletix.deviceconfigclient.shared.StorageParam;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes the client's params to filesDir/device_config_storage.json, the store that replaced the prefs. */
public final class StorageWriter {
    public static final String FILE_NAME = "device_config_storage.json";

    private StorageWriter() {
    }

    /** Replaces the stored params as a whole; pretty indents the JSON. */
    public static void write(Context context, StorageInternalRepresentation representation, int formatVersion, boolean pretty) {
        AtomicFile file = new AtomicFile(new File(context.getFilesDir(), FILE_NAME));
        // Stays null until startWrite succeeds, so the catch rolls back only a stream that was
        // opened.
        FileOutputStream out = null;
        try {
            JSONArray params = new JSONArray();
            for (Object o : representation.Params) {
                StorageParam param = (StorageParam) o;
                // JSONObject.put drops a key whose value is null, but source and mechanism go
                // through String.valueOf and are always present, as the text null when unset.
                params.put(new JSONObject()
                        .put("name", param.name)
                        .put("type", param.type)
                        .put("value", param.value)
                        .put("config", param.configName)
                        .put("timestamp", param.timestamp)
                        .put("source", String.valueOf(param.source))
                        .put("mechanism", String.valueOf(param.mechanism)));
            }
            JSONObject root = new JSONObject()
                    .put("formatVersion", formatVersion)
                    .put("paramsMapVersion", representation.ParamsMapVersion)
                    .put("params", params);
            out = file.startWrite();
            // toString(2) indents each nesting level by two spaces; either form is encoded as
            // UTF-8.
            out.write((pretty ? root.toString(2) : root.toString()).getBytes(StandardCharsets.UTF_8));
            file.finishWrite(out);
        } catch (IOException | JSONException e) {
            // A failure before startWrite leaves nothing to undo; failWrite discards the
            // unfinished new file.
            if (out != null) {
                file.failWrite(out);
            }
            DeviceConfigLog.logError("DeviceConfigStorage", "Could not write the params to storage", e);
        }
    }
}
