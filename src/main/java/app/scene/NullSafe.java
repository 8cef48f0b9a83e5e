/*
 * Null-tolerant equality: two nulls are equal, one null is not.
 */
package app.scene;

import java.util.Objects;

public final class NullSafe {
    private NullSafe() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
