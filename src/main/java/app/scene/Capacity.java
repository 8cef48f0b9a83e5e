package app.scene;

import java.util.Collections;
import java.util.Map;

public final class Capacity {
    private Capacity() {
    }

    /** A hash map capacity that holds the given number of entries without resizing. */
    public static int capacityFor(int expectedSize) {
        return MapSizing.capacityFor(expectedSize);
    }

    public static Map singletonMap(Object key, Object value) {
        return Collections.singletonMap(key, value);
    }

    public static Map createMap(Object key, Object value) {
        return singletonMap(key, value);
    }
}
