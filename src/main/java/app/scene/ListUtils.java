package app.scene;

/** Collection and builder helpers that compiled Kotlin code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }
}
