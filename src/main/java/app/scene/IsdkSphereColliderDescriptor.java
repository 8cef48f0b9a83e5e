package app.scene;

import com.meta.spatial.isdk.IsdkSphereCollider;

import kotlin.jvm.functions.Function0;

/**
 * Reads IsdkSphereCollider's short-named statics: keys come from A03, type counts from A04, types
 * from A05 and the factory from A02.
 */
public final class IsdkSphereColliderDescriptor implements ComponentDescriptor
{
    public IsdkSphereColliderDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return IsdkSphereCollider.A03;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return IsdkSphereCollider.A04;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return IsdkSphereCollider.A05;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return IsdkSphereCollider.A02;
    }
    
    @Override
    public final int getId() {
        return IsdkSphereCollider.id;
    }

    /**
     * The argument is unused.
     */
    public IsdkSphereColliderDescriptor(int marker) {}
}
