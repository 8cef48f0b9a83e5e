package app.scene;

import android.graphics.Bitmap;

/** Stand-in for the maker's image library (Fresco-like): hands out the app's image settings. */
public final class ImageConfigHolder {
    public static ImageConfigHolder provider = new ImageConfigHolder(new ImageConfig(new PipelineConfig(Bitmap.Config.ARGB_8888, 2048)));
    private final ImageConfig config;

    public ImageConfigHolder(ImageConfig config) {
        this.config = config;
    }

    public ImageConfig getConfig() {
        return config;
    }
}
