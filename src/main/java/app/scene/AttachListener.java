/*
 * Reacts to a view attaching to or detaching from a window by acting on the FrescoDrawable that
 * DrawableBinder finds for it, with each step gated by a DrawableBinder flag read through
 * BooleanProvider. Attach runs the drawable's layoutChangeCallback; detach may release it and may
 * post its delayedTask; other drawable types are only logged.
 */
package app.scene;

import android.view.View;

public final class AttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        Preconditions.checkAttachedView(view, 0);
        // When layoutChangeFlag is on, LayoutListener runs the callback on layout changes instead,
        // so attach skips it.
        if (!BooleanProvider.getValue(DrawableBinder.layoutChangeFlag)) {
            Drawable2 drawable = DrawableBinder.findDrawable(view);
            if (drawable != null) {
                if (!(drawable instanceof FrescoDrawable)) {
                    LogHolder.warn("FrescoController2Impl", StringUtils.concat(drawable, "Drawable not supported ", ObjectFactory.callerName()));
                    return;
                }
                FrescoDrawable frescoDrawable = (FrescoDrawable) drawable;
                Runnable runnable = frescoDrawable.layoutChangeCallback;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        Preconditions.checkAttachedView(view, 0);
        Drawable2 drawable = DrawableBinder.findDrawable(view);
        if (drawable != null) {
            // The two detach flags are independent: with both on, the drawable is released and
            // then still gets its delayed task posted.
            if (BooleanProvider.getValue(DrawableBinder.attachFlag)) {
                ContextProvider.getContext();
                if (!(drawable instanceof FrescoDrawable)) {
                    LogHolder.warn("FrescoController2Impl", StringUtils.concat(drawable, "Drawable not supported ", ObjectFactory.callerName()));
                } else {
                    ((FrescoDrawable) drawable).release();
                }
            }
            if (BooleanProvider.getValue(DrawableBinder.layoutFlag)) {
                ContextProvider.getContext();
                if (!(drawable instanceof FrescoDrawable)) {
                    LogHolder.warn("FrescoController2Impl", StringUtils.concat(drawable, "Drawable not supported ", ObjectFactory.callerName()));
                    return;
                }
                FrescoDrawable frescoDrawable = (FrescoDrawable) drawable;
                // scheduled keeps a second detach from posting delayedTask again while it stays
                // set; the task runs on FrescoDrawable.handler after 80 ms.
                if (!frescoDrawable.scheduled) {
                    FrescoDrawable.handler.postDelayed(frescoDrawable.delayedTask, 80L);
                    frescoDrawable.scheduled = true;
                }
            }
        }
    }
}
