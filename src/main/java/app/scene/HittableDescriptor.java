/*
 * Exposes the Hittable component through ComponentDescriptor by forwarding the id, keys, types,
 * type counts and default factory to Hittable's static members. The defaults come from
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Hittable;

import kotlin.jvm.functions.Function0;

public final class HittableDescriptor implements ComponentDescriptor
{
    public HittableDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Hittable.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Hittable.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Hittable.attributeTypes_;
    }
    
    /**
     * ComponentDescriptor's default getDependencies returns whatever this method returns, so both
     * give the same array.
     */
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return Hittable.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Hittable.id;
    }

    public HittableDescriptor(int marker) {}
}
