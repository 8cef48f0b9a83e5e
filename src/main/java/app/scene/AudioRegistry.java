package app.scene;

import java.util.HashMap;

/**
 * A raw HashMap, so entries are untyped. This class never fills it.
 */
public final class AudioRegistry extends SystemBase {
    public final HashMap audioInfo_ = ObjectFactory.newHashMap();
}
