package app.scene;

import android.net.Uri;

/** The config service's provider that takes the ids of the values an app has read. */
public final class ExposureUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.facebook.mobileconfigservice.exposure");

    private ExposureUri() {
    }
}
