/*
 * Exposes the Followable component's attribute keys, type counts, types, id and default creator
 * through ComponentDescriptor, each read from that component's static fields; defaults come from
 * VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.Followable;

import kotlin.jvm.functions.Function0;

public class FollowableInfo implements ComponentDescriptor {
    public FollowableInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // The shared static array is returned as is, so writing into it affects every caller.
        return Followable.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return Followable.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return Followable.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return Followable.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return Followable.id;
    }

    /**
     * The int argument is ignored.
     */
    public FollowableInfo(int i) {
    }
}
