/*
 * Component descriptor for Material that passes through Material's static attribute key,
 * type-count and type arrays, its default-instance factory and its id, and takes defaults from
 * EcsComponent.meshIdArray. Callers receive the very arrays Material holds, not copies.
 */
package app.scene;

import com.meta.spatial.toolkit.Material;

import kotlin.jvm.functions.Function0;

public class MaterialComponentType implements ComponentDescriptor {
    public MaterialComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return Material.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return Material.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return Material.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return Material.createDefaultInstance;
    }

    @Override
    public int getId() {
        return Material.id;
    }

    public MaterialComponentType(int i) {}
}
