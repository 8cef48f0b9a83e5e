package app.scene;

import java.util.Objects;

/** Index checks of optional indices. */
public final class IndexChecks {
    private IndexChecks() {
    }

    /** A null index passes; any other must lie in [0, size). */
    public static void checkIndex(Integer index, int size) {
        if (index != null) {
            Objects.checkIndex(index.intValue(), size);
        }
    }
}
