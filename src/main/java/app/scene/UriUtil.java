/*
 * Parses a URI string and lowercases its scheme through normalizeScheme.
 */
package app.scene;

import android.net.Uri;

public final class UriUtil {

    private UriUtil() {
    }

    public static Uri normalize(String uri) {
        return Uri.parse(uri).normalizeScheme();
    }
}
