/*
 * Describes the MeshMaterialOverrides component through ComponentDescriptor. Each getter forwards
 * to a static member of MeshMaterialOverrides except getAttributeDefaults, which asks
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.MeshMaterialOverrides;

import kotlin.jvm.functions.Function0;

public final class MeshMaterialOverridesDescriptor implements ComponentDescriptor
{
    public MeshMaterialOverridesDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return MeshMaterialOverrides.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return MeshMaterialOverrides.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return MeshMaterialOverrides.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    /**
     * Returns the shared Function0 without invoking it, so no instance exists until the caller
     * invokes it.
     */
    @Override
    public final Function0 getCreateDefaultInstance() {
        return MeshMaterialOverrides.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return MeshMaterialOverrides.id;
    }

    public MeshMaterialOverridesDescriptor(int marker) {}
}
