/*
 * Describes the Named component to ComponentDescriptor users. Its id, keys, types, type counts and
 * default factory come from Named's static fields, and its defaults from ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Named;

import kotlin.jvm.functions.Function0;

public final class NamedDescriptor implements ComponentDescriptor
{
    public NamedDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Named.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Named.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Named.attributeTypes_;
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
        return Named.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Named.id;
    }

    public NamedDescriptor(int marker) {}
}
