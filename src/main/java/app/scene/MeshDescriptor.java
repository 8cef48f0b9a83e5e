/*
 * Describes the Mesh component to ComponentDescriptor users. The id, keys, types, type counts and
 * default factory are read from Mesh's static fields, and the defaults from ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Mesh;

import kotlin.jvm.functions.Function0;

public final class MeshDescriptor implements ComponentDescriptor
{
    public MeshDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Mesh.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Mesh.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Mesh.attributeTypes_;
    }
    
    /**
     * ComponentDescriptor's default getDependencies returns this same array.
     */
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return Mesh.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Mesh.id;
    }

    public MeshDescriptor(int marker) {}
}
