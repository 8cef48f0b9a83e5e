/*
 * Describes the ScenePlane component through ComponentDescriptor. Each getter forwards to a static
 * member of ScenePlane except getAttributeDefaults, which asks ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.ScenePlane;

import kotlin.jvm.functions.Function0;

/**
 * The class is not final, but each getter is, so a subclass cannot change these results.
 */
public class ScenePlaneDescriptor implements ComponentDescriptor
{
    public ScenePlaneDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return ScenePlane.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return ScenePlane.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return ScenePlane.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return ScenePlane.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return ScenePlane.id;
    }

    public ScenePlaneDescriptor(int marker) {}
}
