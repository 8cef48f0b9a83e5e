package app.scene;

import com.meta.spatial.core.Vector2;

/**
 * The value of a Vector2Attribute: a change through its setters marks the component dirty while
 * the attribute still holds this instance.
 */
public final class ValueWrapper extends Vector2 {
    public final Vector2Attribute attribute;

    public ValueWrapper(Vector2 value, Vector2Attribute attribute) {
        super(value.x, value.y);
        this.attribute = attribute;
    }

    public void setX(float value) {
        if (this.x != value) {
            this.x = value;
            markDirty();
        }
    }

    public void setY(float value) {
        if (this.y != value) {
            this.y = value;
            markDirty();
        }
    }

    private void markDirty() {
        if (this.attribute.value == this) {
            this.attribute.component.isDirty = true;
        }
    }
}
