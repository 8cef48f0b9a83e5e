package app.scene;

import kotlin.jvm.functions.Function0;

/**
 * A read-only view of one component type's id, attribute tables, defaults and default-instance
 * factory.
 */
public interface ComponentDescriptor
{
    int getId();
    
    int[] getAttributeKeys();
    
    int[] getAttributeTypes();
    
    int[] getAttributeTypeCounts();
    
    Function0 getCreateDefaultInstance();
    
    Integer[] getAttributeDefaults();

    /** The ids of the components this one depends on: the ones getAttributeDefaults names. */
    default Integer[] getDependencies() {
        return getAttributeDefaults();
    }
}
