/*
 * Lets generic component code read the AvatarAttachment component's attribute layout, id and
 * default-instance creator through ComponentDescriptor; each getter forwards to a static field of
 * that component, except the defaults, which VectorFactory builds.
 */
package app.scene;

import com.meta.spatial.toolkit.AvatarAttachment;

import kotlin.jvm.functions.Function0;

public final class AvatarAttachmentInfo implements ComponentDescriptor {
    public AvatarAttachmentInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Returns the component's static array itself, so any change made through it affects all
        // users.
        return AvatarAttachment.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return AvatarAttachment.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return AvatarAttachment.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return AvatarAttachment.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return AvatarAttachment.id;
    }

    /**
     * Ignores its int argument and does nothing more than the no-argument constructor.
     */
    public AvatarAttachmentInfo(int i) {
    }
}
