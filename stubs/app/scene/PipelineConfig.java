package app.scene;

import android.graphics.Bitmap;

/** Stand-in for the maker's image library (Fresco-like): how images are decoded. */
public final class PipelineConfig {
    public final Bitmap.Config bitmapConfig;
    /** The largest side a decoded image keeps when the view has no size yet. */
    public final int maxImageSize;

    public PipelineConfig(Bitmap.Config bitmapConfig, int maxImageSize) {
        this.bitmapConfig = bitmapConfig;
        this.maxImageSize = maxImageSize;
    }
}
