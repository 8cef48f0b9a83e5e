/*
 * Component descriptor for Dome that returns Dome's static attribute key, type-count and type
 * arrays, its default-instance factory and its id, with defaults from EcsComponent.meshIdArray.
 * The arrays are the same objects Dome holds, not copies.
 */
package app.scene;

import com.meta.spatial.toolkit.Dome;

import kotlin.jvm.functions.Function0;

public class DomeComponentType implements ComponentDescriptor {
    public DomeComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return Dome.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return Dome.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return Dome.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return Dome.createDefaultInstance;
    }

    @Override
    public int getId() {
        return Dome.id;
    }

    public DomeComponentType(int i) {}
}
