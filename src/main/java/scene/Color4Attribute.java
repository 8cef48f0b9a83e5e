package scene;

import app.scene.AttributeDelegate;
import app.scene.EcsComponent;
import app.scene.Preconditions;

import com.meta.spatial.core.Color4;
import com.meta.spatial.core.Vector4;

/**
 * A colour attribute, stored in the data model as a Vector4 (red, green, blue, alpha). Its owner
 * registers its key, metadata and data entry.
 */
public final class Color4Attribute extends AttributeDelegate {
    public TrackedColor4 value;

    public Color4Attribute(EcsComponent component, String name, int key) {
        super(component, name, key);
    }

    @Override
    public final Object get() {
        return new Vector4(value.red, value.green, value.blue, value.alpha);
    }

    @Override
    public final void set(Object obj) {
        Preconditions.checkNotNullParam(obj, 0);
        Vector4 v = (Vector4) obj;
        this.value = new TrackedColor4(new Color4(v.x, v.y, v.z, v.w), this);
    }

    public final Color4 getValue(Object thisRef, Object property) {
        checkNotRecycled();
        warnIfStale();
        return this.value;
    }

    public final void setValue(Object thisRef, Object property, Color4 value) {
        if (!value.equals(this.value)) {
            this.value = new TrackedColor4(value, this);
            this.component.isDirty = true;
        }
    }
}
