/*
 * Describes the HeadLocked component through ComponentDescriptor. That component names its static
 * fields without a trailing underscore, and each getter returns one of them, except the defaults,
 * which come from VectorFactory.
 */
package app.scene;

import com.lorletix.guardiansetup.HeadLocked;

import kotlin.jvm.functions.Function0;

public final class HeadLockedInfo implements ComponentDescriptor {
    public HeadLockedInfo() {
    }

    @Override
    public final int[] getAttributeKeys() {
        // The static array itself is handed out, not a copy.
        return HeadLocked.attributeKeys;
    }

    @Override
    public final int[] getAttributeTypeCounts() {
        return HeadLocked.attributeTypeCounts;
    }

    @Override
    public final int[] getAttributeTypes() {
        return HeadLocked.attributeTypes;
    }

    @Override
    public final Integer[] getAttributeDefaults() {
        return VectorFactory.createDefaults();
    }

    @Override
    public final Function0 getCreateDefaultInstance() {
        return HeadLocked.createDefaultInstance;
    }

    @Override
    public final int getId() {
        return HeadLocked.id;
    }

    /**
     * Does nothing beyond the no-argument constructor; the int is ignored.
     */
    public HeadLockedInfo(int i) {
    }
}
