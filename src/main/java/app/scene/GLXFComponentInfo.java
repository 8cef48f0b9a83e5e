/*
 * Describes the GLXF component through ComponentDescriptor, forwarding each getter to GLXF's
 * static attribute arrays, id and default creator; only the defaults come from VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.GLXF;

import kotlin.jvm.functions.Function0;

public final class GLXFComponentInfo implements ComponentDescriptor {
    public GLXFComponentInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns GLXF's static array directly rather than a copy, so writes through it are seen
        // by everyone.
        return GLXF.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return GLXF.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return GLXF.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return GLXF.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return GLXF.id;
    }

    /**
     * Has the same effect as the no-argument constructor.
     */
    public GLXFComponentInfo(int i) {
    }
}
