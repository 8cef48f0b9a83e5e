/*
 * Describes the Scale component to ComponentDescriptor users. Its id, keys, types, type counts and
 * default factory come from Scale's static fields, and its defaults from ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Scale;

import kotlin.jvm.functions.Function0;

public final class ScaleDescriptor implements ComponentDescriptor
{
    public ScaleDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Scale.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Scale.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Scale.attributeTypes_;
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
        return Scale.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Scale.id;
    }

    public ScaleDescriptor(int marker) {}
}
