/*
 * Component descriptor for Plane that returns Plane's static attribute key, type-count and type
 * arrays, its default-instance factory and its id, with defaults from EcsComponent.meshIdArray.
 * The arrays handed out are Plane's own objects, not copies.
 */
package app.scene;

import com.meta.spatial.toolkit.Plane;

import kotlin.jvm.functions.Function0;

public final class PlaneComponentType implements ComponentDescriptor {

    public PlaneComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return Plane.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return Plane.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return Plane.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return Plane.createDefaultInstance;
    }

    @Override
    public int getId() {
        return Plane.id;
    }

    public PlaneComponentType(int i) {}
}
