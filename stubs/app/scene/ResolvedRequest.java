package app.scene;

import android.graphics.Bitmap;
import android.net.Uri;

/** Stand-in for the maker's image library (Fresco-like): a URI source with its decode settings. */
public final class ResolvedRequest {
    public final Uri source;
    public final Object imageOptions;
    public final Bitmap.Config decodeOptions;
    /** The largest side to decode to when the view has no size yet. */
    public final int resizeOptions;

    public ResolvedRequest(Uri source, Object imageOptions, Bitmap.Config decodeOptions, int resizeOptions) {
        this.source = source;
        this.imageOptions = imageOptions;
        this.decodeOptions = decodeOptions;
        this.resizeOptions = resizeOptions;
    }
}
