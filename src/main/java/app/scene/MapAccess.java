/*
 * Casts a value to Map with no element check; a value that is not a map throws ClassCastException,
 * and null passes through.
 */
package app.scene;

import java.util.Map;

public final class MapAccess {
    private MapAccess() {
    }

    public static Map asMap(Object value) {
        return (Map) value;
    }
}
