/*
 * Holds the drawing state that the OCDropShadowDrawable instances built by newDrawable share: two
 * shape paths with anti-aliased paints, a pixel corner radius plus its DimensionValue, two blur
 * widths and a vertical offset. The copy constructor gives the new state its own Path and Paint
 * objects, so edits to a copy's shapes or paints leave the source unchanged.
 */
package scene;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.lorletix.ocui.view.drawable.OCDropShadowDrawable;

/**
 * What OCDropShadowDrawables made from one constant state share: the two shadow shapes, their
 * paints, blurs and offset. Blurs are in pixels.
 */
public final class DropShadowState extends Drawable.ConstantState {
    public final Path topPath;
    public final Path bottomPath;
    public final Paint topPaint;
    public final Paint bottomPaint;
    /**
     * radius is a pixel value, while radiusValue is the XML dimension that DimensionValue.resolve
     * can turn into one.
     */
    public float radius;
    public DimensionValue radiusValue;
    public float topBlur = 4f;
    public float bottomBlur = 8f;
    public float offsetY;
    private int changingConfigurations;

    public DropShadowState() {
        topPath = new Path();
        bottomPath = new Path();
        topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public DropShadowState(DropShadowState other) {
        topPath = new Path(other.topPath);
        bottomPath = new Path(other.bottomPath);
        topPaint = new Paint(other.topPaint);
        bottomPaint = new Paint(other.bottomPaint);
        radius = other.radius;
        // Unlike the paths and paints, radiusValue is the same object in both states.
        radiusValue = other.radiusValue;
        topBlur = other.topBlur;
        bottomBlur = other.bottomBlur;
        offsetY = other.offsetY;
        changingConfigurations = other.changingConfigurations;
    }

    @Override
    public Drawable newDrawable() {
        // Hands over this state object itself, not a copy.
        return new OCDropShadowDrawable(this);
    }

    @Override
    public int getChangingConfigurations() {
        return changingConfigurations;
    }

    public void setChangingConfigurations(int changingConfigurations) {
        this.changingConfigurations = changingConfigurations;
    }
}
