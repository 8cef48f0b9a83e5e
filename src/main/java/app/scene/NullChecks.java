package app.scene;

/** Null checks on values a caller hands in, given by position. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkNotNull(Object value, int index) {
        if (value == null) {
            throw new NullPointerException("Value " + index + " must not be null");
        }
    }
}
