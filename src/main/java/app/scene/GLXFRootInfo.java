/*
 * Reports the GLXFRoot component's attribute layout, id and default-instance creator through
 * ComponentDescriptor by reading that component's static fields; VectorFactory supplies the
 * defaults.
 */
package app.scene;

import com.meta.spatial.toolkit.GLXFRoot;

import kotlin.jvm.functions.Function0;

public final class GLXFRootInfo implements ComponentDescriptor {
    public GLXFRootInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Passes back the shared static array, so any change to it reaches all other users.
        return GLXFRoot.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return GLXFRoot.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return GLXFRoot.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return GLXFRoot.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return GLXFRoot.id;
    }

    /**
     * The int argument is not used.
     */
    public GLXFRootInfo(int i) {
    }
}
