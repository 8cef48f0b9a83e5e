/*
 * Image spec holding a URI and a request, with aspectRatio fixed at 1.7777778 for every instance;
 * equality and hashing both cover all three fields.
 */
package app.scene;

import android.net.Uri;

public final class UriImageSpec extends ValueBase implements ProviderWithDefault {
    public final float aspectRatio;
    public final ImageRequest request;
    public final Uri uri;

    public UriImageSpec(Uri uri, ImageRequest imageRequest) {
        super(0);
        this.request = imageRequest;
        this.uri = uri;
        this.aspectRatio = 1.7777778f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UriImageSpec) {
                UriImageSpec uriImageSpec = (UriImageSpec) obj;
                // Float.compare rather than == keeps equality consistent with the floatToIntBits
                // used in hashCode.
                if (Preconditions.areEqual(this.request, uriImageSpec.request) && Preconditions.areEqual(this.uri, uriImageSpec.uri) && Float.compare(this.aspectRatio, uriImageSpec.aspectRatio) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int requestHash = ListUtils.hashCodeOf(this.request);
        // hashWith combines the URI hash with the request hash, then the ratio's float bits are
        // added.
        return StringUtils.hashWith(this.uri, requestHash) + Float.floatToIntBits(this.aspectRatio);
    }
}
