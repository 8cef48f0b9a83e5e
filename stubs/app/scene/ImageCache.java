package app.scene;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Stand-in for the maker's image library (Fresco-like): keeps recently decoded images, up to a byte budget. */
public final class ImageCache {
    private final LruCache<ImageCacheKey, Bitmap> bitmaps;

    public ImageCache(int maxBytes) {
        bitmaps = new LruCache<ImageCacheKey, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(ImageCacheKey key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(ImageCacheKey key) {
        return key == null ? null : bitmaps.get(key);
    }

    public void put(ImageCacheKey key, Bitmap bitmap) {
        if (key != null) {
            bitmaps.put(key, bitmap);
        }
    }
}
