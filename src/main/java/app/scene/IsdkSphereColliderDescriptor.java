/*
 * Lets code that works through ComponentDescriptor handle IsdkSphereCollider. Each getter forwards
 * to that class's statics except getAttributeDefaults, which calls ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.isdk.IsdkSphereCollider;

import kotlin.jvm.functions.Function0;

/**
 * Reads IsdkSphereCollider's statics: its attribute ids, type counts, value types and default
 * factory.
 */
public final class IsdkSphereColliderDescriptor implements ComponentDescriptor
{
    public IsdkSphereColliderDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return IsdkSphereCollider.attributeIds;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkSphereCollider.dataSizes;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return IsdkSphereCollider.valueTypes;
    }
    
    /**
     * ComponentDescriptor's default getDependencies only calls this method, so it returns this
     * same array.
     */
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    /**
     * Calling this getter creates nothing; the caller must invoke the returned Function0 to get an
     * instance.
     */
    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkSphereCollider.factory;
    }
    
    @Override
    public final int getId() {
        return IsdkSphereCollider.id;
    }

    public IsdkSphereColliderDescriptor(int marker) {}
}
