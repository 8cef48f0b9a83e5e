/*
 * Describes the Box component by handing back Box's own static attribute key, type-count and type
 * arrays, its default-instance factory and its id, with defaults taken from
 * EcsComponent.meshIdArray.
 */
package app.scene;

import com.meta.spatial.toolkit.Box;

import kotlin.jvm.functions.Function0;

public final class BoxComponentType implements ComponentDescriptor {

    public BoxComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return Box.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return Box.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return Box.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return Box.createDefaultInstance;
    }

    @Override
    public int getId() {
        return Box.id;
    }

    public BoxComponentType(int i) {}
}
