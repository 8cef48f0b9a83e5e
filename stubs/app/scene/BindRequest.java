package app.scene;

import android.content.res.Resources;

import java.util.Map;
import java.util.Objects;

/** Stand-in for the maker's image library (Fresco-like): one image for one view at one size. */
public final class BindRequest {
    public final Resources resources;
    public final ImageCacheKey cacheKey;
    public final ViewportSize viewportSize;
    public final ImageOrigin origin;
    public final ImageSpecBase spec;
    public final ResolvedRequest resolvedRequest;
    public final Map extras;

    public BindRequest(Resources resources, ImageCacheKey cacheKey, ViewportSize viewportSize, ImageOrigin origin, ImageSpecBase spec, ResolvedRequest resolvedRequest, Map extras) {
        this.resources = resources;
        this.cacheKey = cacheKey;
        this.viewportSize = viewportSize;
        this.origin = origin;
        this.spec = spec;
        this.resolvedRequest = resolvedRequest;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BindRequest)) {
            return false;
        }
        BindRequest other = (BindRequest) o;
        return Objects.equals(cacheKey, other.cacheKey) && viewportSize.equals(other.viewportSize) && Objects.equals(origin, other.origin) && Objects.equals(spec, other.spec) && Objects.equals(extras, other.extras);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cacheKey, viewportSize, origin, spec, extras);
    }
}
