/*
 * Component descriptor for RoundedBox that returns RoundedBox's static attribute key, type-count
 * and type arrays, its default-instance factory and its id, with defaults supplied by
 * EcsComponent.meshIdArray. The arrays handed out are RoundedBox's own objects, not copies.
 */
package app.scene;

import com.meta.spatial.toolkit.RoundedBox;

import kotlin.jvm.functions.Function0;

public class RoundedBoxComponentType implements ComponentDescriptor {

    public RoundedBoxComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return RoundedBox.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return RoundedBox.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return RoundedBox.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return RoundedBox.createDefaultInstance;
    }

    @Override
    public int getId() {
        return RoundedBox.id;
    }

    public RoundedBoxComponentType(int i) {}
}
