package app.scene;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Opens media by URI: content and resource URIs through the resolver, file and http ones as URLs. */
public class DataSource {

    public final Context context;

    public DataSource(Context context) {
        this.context = context;
    }

    public InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_CONTENT.equals(scheme) || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("Can't open " + uri);
            }
            return in;
        }
        return new URL(uri.toString()).openStream();
    }
}
