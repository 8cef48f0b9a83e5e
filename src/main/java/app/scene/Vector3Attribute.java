/*
 * Holds one Vector3 and records itself in the component's maps under the index registerKey
 * returns; get and set touch the raw value, while getValue first runs the base recycle and
 * staleness checks.
 */
package app.scene;

import com.meta.spatial.core.Vector3;

/**
 * A Vector3-valued attribute, registered under its key in the component's metadata and data maps.
 */
public final class Vector3Attribute extends AttributeDelegate {
    public Vector3 value;

    public Vector3Attribute(EcsComponent component, Vector3 value, String name, int key) {
        super(component, name, key);
        this.value = value;
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.VECTOR3, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.VECTOR3, this, keyIndex, component.componentData);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        // A non-null value that is not a Vector3 passes the null check and then fails this cast.
        this.value = (Vector3) value;
    }

    public final Vector3 getValue(Object thisRef, Object property) {
        checkNotRecycled();
        warnIfStale();
        return this.value;
    }
}
