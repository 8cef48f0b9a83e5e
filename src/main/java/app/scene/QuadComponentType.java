/*
 * Component descriptor for Quad that returns Quad's static attribute key, type-count and type
 * arrays, its default-instance factory and its id, with defaults from EcsComponent.meshIdArray.
 * The arrays handed out are Quad's own objects, not copies.
 */
package app.scene;

import com.meta.spatial.toolkit.Quad;

import kotlin.jvm.functions.Function0;

public class QuadComponentType implements ComponentDescriptor {

    public QuadComponentType() {}

    @Override
    public int[] getAttributeKeys() {
        return Quad.attributeKeys_;
    }

    @Override
    public int[] getAttributeTypeCounts() {
        return Quad.attributeTypeCounts_;
    }

    @Override
    public int[] getAttributeTypes() {
        return Quad.attributeTypes_;
    }

    @Override
    public Integer[] getAttributeDefaults() {
        return EcsComponent.meshIdArray();
    }

    @Override
    public Function0 getCreateDefaultInstance() {
        return Quad.createDefaultInstance;
    }

    @Override
    public int getId() {
        return Quad.id;
    }

    public QuadComponentType(int i) {}
}
