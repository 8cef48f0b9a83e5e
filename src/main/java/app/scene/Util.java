/*
 * Null-tolerant equality: two nulls are equal, one null is not.
 */
package app.scene;

import java.util.Objects;

public final class Util {

    private Util() {
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
