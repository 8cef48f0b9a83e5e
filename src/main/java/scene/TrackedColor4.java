/*
 * Copies a Color4's channels and makes each channel setter mark the owning component dirty, but
 * only when the stored value actually changes.
 */
package scene;

import com.meta.spatial.core.Color4;

/**
 * The value of a Color4Attribute: a change through its setters marks the component dirty.
 */
public final class TrackedColor4 extends Color4 {
    /**
     * Reached through attribute.component on every real change; setting a channel to its current
     * value leaves isDirty as it was.
     */
    public final Color4Attribute attribute;

    public TrackedColor4(Color4 value, Color4Attribute attribute) {
        super(value.red, value.green, value.blue, value.alpha);
        this.attribute = attribute;
    }

    @Override
    public void setAlpha(float value) {
        // The comparison uses !=, so a NaN value counts as a change every time, because NaN never
        // equals itself.
        if (this.alpha != value) {
            super.setAlpha(value);
            this.attribute.component.isDirty = true;
        }
    }

    @Override
    public void setRed(float value) {
        if (this.red != value) {
            super.setRed(value);
            this.attribute.component.isDirty = true;
        }
    }

    @Override
    public void setGreen(float value) {
        if (this.green != value) {
            super.setGreen(value);
            this.attribute.component.isDirty = true;
        }
    }

    @Override
    public void setBlue(float value) {
        if (this.blue != value) {
            super.setBlue(value);
            this.attribute.component.isDirty = true;
        }
    }
}
