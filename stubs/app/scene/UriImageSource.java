package app.scene;

import android.net.Uri;

import java.util.Map;
import java.util.Objects;

/** Stand-in for the maker's image library (Fresco-like): an image loaded from a URI. */
public final class UriImageSource extends ImageSpecBase {
    public final Uri uri;
    public final Map extras;

    public UriImageSource(Uri uri, Map extras) {
        this.uri = uri;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriImageSource && uri.equals(((UriImageSource) o).uri) && Objects.equals(extras, ((UriImageSource) o).extras);
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + Objects.hashCode(extras);
    }

    @Override
    public String toString() {
        return uri.toString();
    }
}
