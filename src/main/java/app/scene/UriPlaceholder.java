/*
 * Placeholder value for a URI, with aspectRatio fixed at 1.7777778; two placeholders are equal
 * when both the URI and the ratio match.
 */
package app.scene;

import android.net.Uri;

public final class UriPlaceholder extends ValueBase implements ProviderWithDefault {
    public final float aspectRatio;
    public final Uri uri;

    public UriPlaceholder(Uri uri) {
        super(0);
        this.uri = uri;
        this.aspectRatio = 1.7777778f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UriPlaceholder) {
                UriPlaceholder uriPlaceholder = (UriPlaceholder) obj;
                if (Preconditions.areEqual(this.uri, uriPlaceholder.uri) && Float.compare(this.aspectRatio, uriPlaceholder.aspectRatio) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Sum of the ratio's float bits and the URI hash, so equal placeholders hash alike; the
        // ratio adds the same constant to every hash.
        return Float.floatToIntBits(this.aspectRatio) + ListUtils.hashCodeOf(this.uri);
    }
}
