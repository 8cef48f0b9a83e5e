package scene;

import com.meta.spatial.core.Color4;

/**
 * The value of a Color4Attribute: a change through its setters marks the component dirty.
 */
public final class TrackedColor4 extends Color4 {
    public final Color4Attribute attribute;

    public TrackedColor4(Color4 value, Color4Attribute attribute) {
        super(value.red, value.green, value.blue, value.alpha);
        this.attribute = attribute;
    }

    @Override
    public void A03(float value) {
        if (this.alpha != value) {
            super.A03(value);
            this.attribute.component.isDirty = true;
        }
    }

    @Override
    public void A04(float value) {
        if (this.red != value) {
            super.A04(value);
            this.attribute.component.isDirty = true;
        }
    }

    @Override
    public void A05(float value) {
        if (this.green != value) {
            super.A05(value);
            this.attribute.component.isDirty = true;
        }
    }

    @Override
    public void A06(float value) {
        if (this.blue != value) {
            super.A06(value);
            this.attribute.component.isDirty = true;
        }
    }
}
