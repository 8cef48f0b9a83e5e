package app.scene;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the maker's image library (Fresco-like): a drawable that tells its listener when it
 * draws and when the view shows or hides it.
 */
public abstract class ListenableDrawable extends Drawable {
    public DrawableListener drawableListener;

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (changed && drawableListener != null) {
            drawableListener.onVisibilityChange(visible);
        }
        return changed;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawableListener != null) {
            drawableListener.onDraw();
        }
    }
}
