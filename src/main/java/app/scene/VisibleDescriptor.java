/*
 * Describes the Visible component to ComponentDescriptor users. Its id, keys, types, type counts
 * and default factory are read from Visible's static fields, and its defaults from
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Visible;

import kotlin.jvm.functions.Function0;

public final class VisibleDescriptor implements ComponentDescriptor
{
    public VisibleDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Visible.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Visible.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Visible.attributeTypes_;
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
        return Visible.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Visible.id;
    }

    public VisibleDescriptor(int marker) {}
}
