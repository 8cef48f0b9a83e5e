package app.scene;

import java.util.Collections;
import java.util.Map;

/** The equality and null checks of the serial descriptors. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Throws when a value, given by its position, is null. */
    public static void checkNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Value " + index + " must not be null");
        }
    }

    public static Map emptyMap() {
        return Collections.emptyMap();
    }
}
