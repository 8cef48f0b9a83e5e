/*
 * Binds an image request to a view's drawable. bindImage builds a BindRequest from the view's
 * size, resources, origin, spec and extras, and makes sure the view holds a ControllerDrawable, as
 * ImageView content or as background. It then stores a BindRunnable as that drawable's pending
 * bind. Feature flags and attachment decide whether the bind runs right away; a shared attach
 * listener, and with one flag a layout listener, are also registered on the view. The static flags
 * are copied from FrescoFlags once, at class load.
 */
package app.scene;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import java.util.Map;

public abstract class DrawableBinder {
    /**
     * legacyDrawableFlag and attachFlag share one provider; the other four flags share the second
     * provider.
     */
    public static BooleanProvider legacyDrawableFlag;
    public static BooleanProvider preloadFlag;
    public static BooleanProvider attachFlag;
    public static BooleanProvider layoutFlag;
    public static BooleanProvider layoutChangeFlag;
    public static BooleanProvider fallbackFlag;
    public static final View.OnAttachStateChangeListener attachListener;
    public static final View.OnLayoutChangeListener layoutChangeListener;

    static {
        BooleanProvider booleanValue = FrescoFlags.A01;
        legacyDrawableFlag = booleanValue;
        BooleanProvider booleanValue2 = FrescoFlags.A00;
        preloadFlag = booleanValue2;
        attachFlag = booleanValue;
        layoutFlag = booleanValue2;
        layoutChangeFlag = booleanValue2;
        fallbackFlag = booleanValue2;
        attachListener = new AttachListener();
        layoutChangeListener = LayoutListener.INSTANCE;
    }

    /**
     * Returns the ImageView's drawable, or for other views the background, but only when it is a
     * Drawable2; anything else gives null.
     */
    public static final Drawable2 findDrawable(View view) {
        Preconditions.checkNotNullParameter(view, 0);
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            return (Drawable2) (drawable instanceof Drawable2 ? drawable : null);
        }
        Drawable background = view.getBackground();
        return (Drawable2) (background instanceof Drawable2 ? background : null);
    }

    public static final void bindImage(View view, ImageOrigin origin, ImageSpecBase spec, Object callerContext) {
        ImageConfig config;
        // The image config is read while holding the lock on ContextProvider's class.
        synchronized (ContextProvider.class) {
            config = ImageConfigHolder.provider.getConfig();
        }
        Resources resources = view.getResources();
        Preconditions.checkNotNullValue(resources);
        int width = view.getWidth();
        int height = view.getHeight();
        // The viewport is the view's current size, which is 0 by 0 before the first layout.
        Rect rect = new Rect(0, 0, width, height);
        ResolvedRequest resolvedRequest = null;
        Map extras = ListUtils.newHashMap();
        boolean isUriSource = spec instanceof UriImageSource;
        if (isUriSource) {
            extras.put("image_source_extras", ((UriImageSource) spec).extras);
        }
        PipelineConfig pipelineConfig = config.pipelineConfig;
        Preconditions.checkNotNullParameter(pipelineConfig, 1);
        ImageCacheKey cacheKey;
        // Only URI sources are resolved and get a cache key built from their image, decode and
        // resize options and source string; other specs bind with a null key and no resolved
        // request.
        if (isUriSource) {
            resolvedRequest = RequestResolver.resolve(pipelineConfig, origin, (UriImageSource) spec);
            RequestTracer.trace();
            String source = resolvedRequest.source.toString();
            cacheKey = new ImageCacheKey(resolvedRequest.imageOptions, resolvedRequest.decodeOptions, resolvedRequest.resizeOptions, source);
        } else {
            cacheKey = null;
        }
        int viewportWidth = rect.width();
        int viewportHeight = rect.height();
        ViewportSize viewportSize = new ViewportSize(viewportWidth, viewportHeight);
        BindRequest request = new BindRequest(resources, cacheKey, viewportSize, origin, spec, resolvedRequest, extras);
        Drawable drawable;
        Drawable2 boundDrawable;
        ControllerDrawable newDrawable;
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            drawable = imageView.getDrawable();
            // A view without a Drawable2 gets a fresh ControllerDrawable; with legacyDrawableFlag
            // on, it also gets an adapter that releases or rebinds it on visibility changes.
            if (!(drawable instanceof Drawable2)) {
                DrawableConfig drawableConfig = ContextProvider.getContext().drawableConfig;
                newDrawable = new ControllerDrawable(drawableConfig);
                boundDrawable = newDrawable;
                if (BooleanProvider.isEnabled(legacyDrawableFlag)) {
                    ((ListenableDrawable) newDrawable).drawableListener = new DrawableCallbackAdapter(boundDrawable);
                }
                // FIT_XY stretches the drawable to the view's bounds.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageDrawable(newDrawable);
            } else {
                boundDrawable = (Drawable2) drawable;
            }
        } else {
            drawable = view.getBackground();
            // Non-ImageViews get the same replacement, set as their background.
            if (!(drawable instanceof Drawable2)) {
                DrawableConfig drawableConfig = ContextProvider.getContext().drawableConfig;
                newDrawable = new ControllerDrawable(drawableConfig);
                boundDrawable = newDrawable;
                if (BooleanProvider.isEnabled(legacyDrawableFlag)) {
                    ((ListenableDrawable) newDrawable).drawableListener = new DrawableCallbackAdapter(boundDrawable);
                }
                view.setBackground(newDrawable);
            } else {
                boundDrawable = (Drawable2) drawable;
            }
        }
        ControllerDrawable target = (ControllerDrawable) boundDrawable;
        BindRequest previousRequest = target.currentRequest;
        // A different request was bound before, release it first
        if (previousRequest != null && !previousRequest.equals(request)) {
            ContextProvider.getContext().releaseDrawable(boundDrawable);
        }
        target.pendingBind = new BindRunnable(view, boundDrawable, request, callerContext);
        // Runs the bind now if preloadFlag is on, or if the view is attached while
        // layoutChangeFlag and fallbackFlag are both off. For example, an attached view with
        // fallbackFlag on runs nothing here, and the bind stays stored in pendingBind.
        if (BooleanProvider.isEnabled(preloadFlag) || view.isAttachedToWindow() && !BooleanProvider.isEnabled(layoutChangeFlag) && !BooleanProvider.isEnabled(fallbackFlag)) {
            Runnable runnable = target.pendingBind;
            if (runnable != null) {
                runnable.run();
            }
        }
        View.OnAttachStateChangeListener listener = attachListener;
        // Removing before adding keeps repeated binds on the same view from stacking duplicate
        // registrations of the shared listener.
        view.removeOnAttachStateChangeListener(listener);
        view.addOnAttachStateChangeListener(listener);
        if (BooleanProvider.isEnabled(layoutChangeFlag)) {
            View.OnLayoutChangeListener layoutListener = layoutChangeListener;
            view.removeOnLayoutChangeListener(layoutListener);
            view.addOnLayoutChangeListener(layoutListener);
        }
    }
}
