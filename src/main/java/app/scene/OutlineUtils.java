package app.scene;

import java.util.Map;

/** Small map helpers. */
public final class OutlineUtils {
    private OutlineUtils() {
    }

    public static void putEntry(Object key, Map map, Object value) {
        map.put(key, value);
    }
}
