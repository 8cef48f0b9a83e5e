/*
 * Exposes the CreatorVisibility component's metadata through ComponentDescriptor. Each getter
 * forwards to a static member of CreatorVisibility except getAttributeDefaults, which asks
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.CreatorVisibility;

import kotlin.jvm.functions.Function0;

public final class CreatorVisibilityDescriptor implements ComponentDescriptor
{
    public CreatorVisibilityDescriptor() {}

    /**
     * Returns CreatorVisibility's static array itself, not a copy, so a caller that writes into it
     * changes what every instance of this descriptor returns.
     */
    @Override
    public final int[] getAttributeKeys() {
        return CreatorVisibility.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return CreatorVisibility.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return CreatorVisibility.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return CreatorVisibility.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return CreatorVisibility.id;
    }

    public CreatorVisibilityDescriptor(int marker) {}
}
