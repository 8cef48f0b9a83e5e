package app.scene;

import java.util.HashMap;

/**
 * Plays each entity's Audio sound; its tick is SystemBase's last branch, which keeps in this raw
 * HashMap each entity's id and the audio URI last played for it.
 */
public final class AudioRegistry extends SystemBase {
    public final HashMap audioInfo_ = ObjectFactory.newHashMap();
    /** The asset last played for each entity id, kept from the finalizer's destroy while it plays. */
    public final HashMap assets_ = ObjectFactory.newHashMap();
}
