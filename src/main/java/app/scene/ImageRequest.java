/*
 * Settings for one image load: a URI, a scale type, animation and prefetch flags, and a mutable
 * controller slot.
 */
package app.scene;

import android.net.Uri;

public final class ImageRequest {
    public ObserverScope controller;
    public final boolean animated;
    public final boolean isLocalFile;
    public final boolean prefetch;
    public final ScaleType scaleType;
    public final Uri uri;

    public ImageRequest() {
        // The default request has no URI, uses CONTAIN scaling and has both flags off.
        this(null, ScaleType.CONTAIN, false, false);
    }

    public ImageRequest(Uri uri, ScaleType scaleType, boolean animated, boolean prefetch) {
        this.animated = animated;
        this.uri = uri;
        this.scaleType = scaleType;
        this.prefetch = prefetch;
        this.isLocalFile = uri != null && "file".equals(uri.getScheme());
    }
}
