/*
 * Describes the AvatarBody component through ComponentDescriptor by forwarding each getter to that
 * component's static attribute arrays, id and default creator; defaults come from VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.AvatarBody;

import kotlin.jvm.functions.Function0;

/**
 * Unlike most descriptors here this class is not final, but every getter is, so a subclass cannot
 * change what it reports.
 */
public class AvatarBodyInfo implements ComponentDescriptor {
    public AvatarBodyInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        return AvatarBody.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return AvatarBody.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return AvatarBody.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return AvatarBody.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return AvatarBody.id;
    }

    /**
     * The int argument has no effect.
     */
    public AvatarBodyInfo(int i) {
    }
}
