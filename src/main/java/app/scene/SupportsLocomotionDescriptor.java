/*
 * Describes the SupportsLocomotion component through ComponentDescriptor. Each getter forwards to
 * a static member of SupportsLocomotion except getAttributeDefaults, which asks ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.SupportsLocomotion;

import kotlin.jvm.functions.Function0;

/**
 * The class is not final, but each getter is, so a subclass can add members yet cannot change what
 * these return.
 */
public class SupportsLocomotionDescriptor implements ComponentDescriptor
{
    public SupportsLocomotionDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return SupportsLocomotion.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return SupportsLocomotion.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return SupportsLocomotion.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return SupportsLocomotion.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return SupportsLocomotion.id;
    }

    public SupportsLocomotionDescriptor(int marker) {}
}
