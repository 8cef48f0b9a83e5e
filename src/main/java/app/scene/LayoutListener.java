/*
 * Shared, stateless listener that reruns a FrescoDrawable's layoutChangeCallback whenever its view
 * is laid out again, but only while layoutChangeFlag is on.
 */
package app.scene;

import android.view.View;

public final class LayoutListener implements View.OnLayoutChangeListener {
    public static final LayoutListener INSTANCE = new LayoutListener();

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (BooleanProvider.getValue(DrawableBinder.layoutChangeFlag)) {
            Preconditions.checkLayoutView(view);
            Drawable2 drawable = DrawableBinder.findDrawable(view);
            if (drawable != null) {
                // Unlike AttachListener, the cast is unchecked, so a drawable of another type
                // throws ClassCastException here.
                FrescoDrawable frescoDrawable = (FrescoDrawable) drawable;
                Runnable runnable = frescoDrawable.layoutChangeCallback;
                if (runnable != null) {
                    runnable.run();
                }
            }
        }
    }
}
