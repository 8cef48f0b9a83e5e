package app.scene;

import java.util.Map;

/** The equality and null checks of the serial descriptors. */
public final class Checks {
    private Checks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Preconditions.areEqual(a, b);
    }

    /** Throws when a value, given by its position, is null. */
    public static void checkNotNull(Object value, int index) {
        NullChecks.checkNotNull(value, index);
    }

    public static Map emptyMap() {
        return Preconditions.emptyMap();
    }
}
