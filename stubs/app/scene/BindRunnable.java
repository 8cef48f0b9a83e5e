package app.scene;

import android.graphics.Bitmap;
import android.view.View;

import java.io.IOException;

/**
 * Stand-in for the maker's image library (Fresco-like): loads a bound request into its drawable.
 * A failed load is kept on the drawable and logged.
 */
public final class BindRunnable implements Runnable {
    public final View view;
    public final Drawable2 drawable;
    public final BindRequest request;
    public final Object callerContext;

    public BindRunnable(View view, Drawable2 drawable, BindRequest request, Object callerContext) {
        this.view = view;
        this.drawable = drawable;
        this.request = request;
        this.callerContext = callerContext;
    }

    @Override
    public void run() {
        FrescoDrawable target = (FrescoDrawable) drawable;
        if (request.equals(target.currentRequest)) {
            return;
        }
        if (!(request.spec instanceof UriImageSource)) {
            fail(target, new IOException("Unsupported image spec " + request.spec));
            return;
        }
        FrescoComponents components = DefaultContextProvider.INSTANCE.getComponents();
        Bitmap bitmap = components.cache.get(request.cacheKey);
        if (bitmap == null) {
            try {
                bitmap = components.loader.load(view.getContext().getContentResolver(), request.resolvedRequest, request.viewportSize);
            } catch (IOException | RuntimeException e) {
                fail(target, e);
                return;
            }
            components.cache.put(request.cacheKey, bitmap);
        }
        target.setImage(request, bitmap);
        view.invalidate();
    }

    private void fail(FrescoDrawable target, Exception e) {
        target.setFailure(request, e);
        LogHolder.warn("FrescoController2Impl", "Failed to load " + request.spec + " for " + callerContext + ": " + e);
    }
}
