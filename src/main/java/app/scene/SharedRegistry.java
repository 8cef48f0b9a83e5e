/*
 * Process-wide singleton that holds a lock object, a map of entries and a counter starting at
 * zero.
 */
package app.scene;

import java.util.Map;

public final class SharedRegistry {

    public static final SharedRegistry INSTANCE = new SharedRegistry();

    public final Object lock = ObjectFactory.newLock();

    public final Map entries = ObjectFactory.newMap();

    public int count = 0;
}
