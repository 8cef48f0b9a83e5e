/*
 * Stores a Pose attribute for an EcsComponent as an AttributePose built from the pose's q and t
 * together with this delegate. The constructor registers the attribute in the component's tables.
 * updatePose, which setValue uses, rebuilds the AttributePose and marks the component dirty only
 * when the new pose differs. set rebuilds it without touching the dirty flag.
 */
package app.scene;

import com.meta.spatial.core.Pose;

public final class PoseAttribute extends AttributeDelegate {
    public AttributePose value;

    public PoseAttribute(EcsComponent component, Pose value, String name, int key) {
        super(component, name, key);
        this.value = new AttributePose(this, value.q, value.t);
        Integer keyIndex = EcsComponent.registerKey(component, name, key);
        StringUtils.putMapEntry(AttrMetaType.POSE, name, keyIndex, component.attrMetaData);
        StringUtils.putMapEntry(AttributeType.POSE, this, keyIndex, component.componentData);
    }

    @Override // app.scene.Property
    public final Object get() {
        return this.value;
    }

    public final void updatePose(Pose value) {
        if (Preconditions.areEqual(this.value, value)) {
            return;
        }
        this.value = new AttributePose(this, value.q, value.t);
        this.component.isDirty = true;
    }

    @Override // app.scene.Property
    public final void set(Object value) {
        Preconditions.checkNotNullParam(value, 0);
        Pose newValue = (Pose) value;
        if (Preconditions.areEqual(this.value, newValue)) {
            return;
        }
        this.value = new AttributePose(this, newValue.q, newValue.t);
    }

    /**
     * getValue runs checkNotRecycled and warnIfStale before returning the held AttributePose as a
     * Pose.
     */
    public final Pose getValue(Object thisRef, Object property) {
        checkNotRecycled();
        warnIfStale();
        return this.value;
    }

    public final void setValue(Object thisRef, Object property, Pose value) {
        updatePose(value);
    }
}
