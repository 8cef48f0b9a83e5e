package app.scene;

import java.util.Map;

public final class OptionUtils {

    private OptionUtils() {
    }

    public static void checkNotNull(Object value, int index) {
        Preconditions.checkNotNull(value, index);
    }

    /** A player option as an int; options arrive as numbers or as text. */
    public static int getInt(String key, Map options) {
        Object value = options.get(key);
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value));
    }
}
