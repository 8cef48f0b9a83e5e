package app.scene;

/** Substring searches of the code's strings. */
public final class StringSearch {
    private StringSearch() {
    }

    /** What follows the last delimiter in value; all of value when it has none. */
    public static String afterLast(String delimiter, String value) {
        int index = value.lastIndexOf(delimiter);
        return index < 0 ? value : value.substring(index + delimiter.length());
    }
}
