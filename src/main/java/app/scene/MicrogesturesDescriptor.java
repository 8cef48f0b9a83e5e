/*
 * Describes the Microgestures component through ComponentDescriptor. The id, keys, types, type
 * counts and default factory come from Microgestures' static fields, and the defaults from
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Microgestures;

import kotlin.jvm.functions.Function0;

public final class MicrogesturesDescriptor implements ComponentDescriptor
{
    public MicrogesturesDescriptor() {}

    /**
     * Returns the static array itself, so every caller sees, and can alter, the same array.
     */
    @Override
    public final int[] getAttributeKeys() {
        return Microgestures.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Microgestures.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Microgestures.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return Microgestures.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Microgestures.id;
    }

    public MicrogesturesDescriptor(int marker) {}
}
