/*
 * Describes the TransformParent component through ComponentDescriptor. Its id, keys, types, type
 * counts and default factory come from TransformParent's static fields, and its defaults from
 * ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.TransformParent;

import kotlin.jvm.functions.Function0;

public final class TransformParentDescriptor implements ComponentDescriptor
{
    public TransformParentDescriptor() {}

    /**
     * Returns TransformParent's static array itself rather than a copy, so every caller shares the
     * same array.
     */
    @Override
    public final int[] getAttributeKeys() {
        return TransformParent.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return TransformParent.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return TransformParent.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return TransformParent.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return TransformParent.id;
    }

    public TransformParentDescriptor(int marker) {}
}
