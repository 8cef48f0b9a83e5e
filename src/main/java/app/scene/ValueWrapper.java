package app.scene;

import com.meta.spatial.core.Vector2;

/** The value of a Vector2Attribute, with the attribute that holds it. */
public final class ValueWrapper extends Vector2 {
    public final Vector2Attribute attribute;

    public ValueWrapper(Vector2 value, Vector2Attribute attribute) {
        super(value.x, value.y);
        this.attribute = attribute;
    }
}
