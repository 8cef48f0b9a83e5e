package app.scene;

import android.net.Uri;

public final class UriValidator {

    private UriValidator() {
    }

    /** A media URI passes when it is absent, or absolute. */
    public static boolean isValid(Uri uri) {
        return uri == null || (uri.getScheme() != null && !uri.getScheme().isEmpty());
    }
}
