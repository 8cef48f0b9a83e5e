package app.scene;

import java.util.Objects;

/** Stand-in for the maker's image library (Fresco-like): what makes two decoded images the same. */
public final class ImageCacheKey {
    public final Object imageOptions;
    public final Object decodeOptions;
    public final int resizeOptions;
    public final String source;

    public ImageCacheKey(Object imageOptions, Object decodeOptions, int resizeOptions, String source) {
        this.imageOptions = imageOptions;
        this.decodeOptions = decodeOptions;
        this.resizeOptions = resizeOptions;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageCacheKey)) {
            return false;
        }
        ImageCacheKey other = (ImageCacheKey) o;
        return source.equals(other.source) && resizeOptions == other.resizeOptions && Objects.equals(imageOptions, other.imageOptions) && Objects.equals(decodeOptions, other.decodeOptions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(imageOptions, decodeOptions, resizeOptions, source);
    }
}
