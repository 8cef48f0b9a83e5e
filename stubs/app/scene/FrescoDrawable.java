package app.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the maker's image library (Fresco-like): the drawable an image is bound to. It
 * keeps the pending bind and the request it last loaded, and draws the decoded bitmap stretched
 * to its bounds.
 */
public class FrescoDrawable extends ListenableDrawable implements Drawable2 {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final DrawableConfig config;
    public BindRequest currentRequest;
    public Runnable pendingBind;
    public boolean scheduled;
    public Bitmap bitmap;
    public Throwable failure;
    /** Loads the pending bind again when the view comes back and nothing is loaded. */
    public final Runnable layoutChangeCallback = () -> {
        if (scheduled) {
            handler.removeCallbacks(this.delayedTask);
            scheduled = false;
        }
        if (currentRequest == null && pendingBind != null) {
            pendingBind.run();
        }
    };
    /** Releases the image some time after the view left its window. */
    public final Runnable delayedTask = () -> {
        scheduled = false;
        release();
    };

    public FrescoDrawable(DrawableConfig config) {
        this.config = config;
    }

    /** Shows a decoded image for the request. */
    public void setImage(BindRequest request, Bitmap bitmap) {
        this.currentRequest = request;
        this.bitmap = bitmap;
        this.failure = null;
        invalidateSelf();
    }

    /** Keeps the error of a failed load and shows nothing. */
    public void setFailure(BindRequest request, Throwable failure) {
        this.currentRequest = request;
        this.bitmap = null;
        this.failure = failure;
        invalidateSelf();
    }

    /** Drops the image, so the next bind loads it again. */
    public void release() {
        this.currentRequest = null;
        this.bitmap = null;
        this.failure = null;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap != null ? bitmap.getWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap != null ? bitmap.getHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
