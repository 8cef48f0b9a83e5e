package app.scene;

import java.util.Collections;
import java.util.Map;

public final class Capacity {
    private Capacity() {
    }

    public static Map singletonMap(Object key, Object value) {
        return Collections.singletonMap(key, value);
    }

    public static Map createMap(Object key, Object value) {
        return singletonMap(key, value);
    }
}
