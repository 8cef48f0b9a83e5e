/*
 * Holds an Entity-valued attribute of an EcsComponent and registers itself in that component's
 * key, metadata and data tables when constructed. Reads go through readEntity, which runs
 * checkNotRecycled and warnIfStale first. Writes through setValue mark the component dirty on a
 * change, while the Property set method only replaces the value.
 */
package app.scene;

import com.meta.spatial.core.Entity;

public final class EntityAttribute extends AttributeDelegate {
    public Entity value;

    public EntityAttribute(EcsComponent component, Entity value, String name, int key) {
        super(component, name, key);
        this.value = value;
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.ENTITY, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.ENTITY, this, keyIndex, component.componentData);
    }

    public static final Entity readEntity(EntityAttribute entityAttribute) {
        entityAttribute.checkNotRecycled();
        entityAttribute.warnIfStale();
        return entityAttribute.value;
    }

    @Override // app.scene.Property
    public final Object get() {
        return this.value;
    }

    @Override // app.scene.Property
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        Entity newValue = (Entity) value;
        // An equal value is ignored, so repeated sets of the same entity leave the field
        // untouched. Unlike setValue, this path never raises the dirty flag.
        if (Preconditions.areEqual(this.value, newValue)) {
            return;
        }
        this.value = newValue;
    }

    public final Entity getValue(Object thisRef, Object property) {
        return readEntity(this);
    }

    public final void setValue(Object thisRef, Object property, Entity value) {
        if (!Preconditions.areEqual(this.value, value)) {
            this.value = value;
            this.component.isDirty = true;
        }
    }
}
