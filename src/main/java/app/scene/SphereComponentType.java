/*
 * Component descriptor for Sphere that returns Sphere's static attribute key, type-count and type
 * arrays, its default-instance factory and its id, with defaults from EcsComponent.meshIdArray.
 * The arrays handed out are Sphere's own objects, not copies.
 */
package app.scene;

import com.meta.spatial.toolkit.Sphere;

import kotlin.jvm.functions.Function0;

public class SphereComponentType implements ComponentDescriptor {

    public SphereComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return Sphere.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return Sphere.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return Sphere.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return Sphere.createDefaultInstance;
    }

    @Override
    public int getId() {
        return Sphere.id;
    }

    public SphereComponentType(int i) {}
}
