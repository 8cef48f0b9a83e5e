/*
 * Backs one Vector4 attribute of an ECS component. The constructor registers the key, then records
 * the VECTOR4 meta type and this object itself under the returned key index in the component's two
 * maps. After that, get and set read and replace the held vector.
 */
package app.scene;

import com.meta.spatial.core.Vector4;

/**
 * A Vector4-valued attribute, registered under its key in the component's metadata and data maps.
 */
public final class Attribute extends AttributeDelegate {
    public Vector4 value;

    public Attribute(EcsComponent component, Vector4 value, String name, int key) {
        super(component, name, key);
        this.value = value;
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.VECTOR4, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.VECTOR4, this, keyIndex, component.componentData);
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        // The cast throws ClassCastException if the value is not a Vector4.
        this.value = (Vector4) value;
    }
}
