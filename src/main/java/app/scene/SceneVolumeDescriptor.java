/*
 * Describes the SceneVolume component through ComponentDescriptor. Each getter forwards to a
 * static member of SceneVolume except getAttributeDefaults, which asks ComponentDefaults.
 */
package app.scene;

import com.meta.spatial.toolkit.SceneVolume;

import kotlin.jvm.functions.Function0;

/**
 * The class is not final, but each getter is, so a subclass cannot change these results.
 */
public class SceneVolumeDescriptor implements ComponentDescriptor
{
    public SceneVolumeDescriptor() {}

    @Override
    public final int[] getAttributeKeys() {
        return SceneVolume.attributeKeys_;
    }
    
    @Override
    public final int[] getAttributeTypeCounts() {
        return SceneVolume.attributeTypeCounts_;
    }
    
    @Override
    public final int[] getAttributeTypes() {
        return SceneVolume.attributeTypes_;
    }
    
    @Override
    public final Integer[] getAttributeDefaults() {
        return ComponentDefaults.attributeDefaults();
    }
    
    @Override
    public final Function0 getCreateDefaultInstance() {
        return SceneVolume.createDefaultInstance;
    }
    
    @Override
    public final int getId() {
        return SceneVolume.id;
    }

    public SceneVolumeDescriptor(int marker) {}
}
