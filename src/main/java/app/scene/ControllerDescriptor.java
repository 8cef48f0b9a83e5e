/*
 * Describes the Controller component to code that works through ComponentDescriptor. The id,
 * attribute keys, types, type counts and default-instance factory all come straight from
 * Controller's static fields, and the defaults come from ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.Controller;

import kotlin.jvm.functions.Function0;

public final class ControllerDescriptor implements ComponentDescriptor
{
    public ControllerDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return Controller.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return Controller.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return Controller.attributeTypes_;
    }
    
    /**
     * ComponentDescriptor's default getDependencies only calls this method, so it returns this
     * same array.
     */
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return Controller.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return Controller.id;
    }

    public ControllerDescriptor(int marker) {}
}
