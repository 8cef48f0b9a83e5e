/*
 * Exposes the Audio component's static attribute keys, type counts, types, id and default creator
 * through ComponentDescriptor, taking its defaults from VectorFactory.
 */
package app.scene;

import com.meta.spatial.toolkit.Audio;

import kotlin.jvm.functions.Function0;

public final class AudioInfo implements ComponentDescriptor {
    public AudioInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // Hands back Audio's shared array directly; writes to it are seen by every other reader.
        return Audio.attributeKeys_;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return Audio.attributeTypeCounts_;
    }

    @Override
    public final int[] getAttributeTypes() {
        return Audio.attributeTypes_;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return Audio.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return Audio.id;
    }

    /**
     * The int argument is ignored, so this matches the no-argument constructor.
     */
    public AudioInfo(int i) {
    }
}
