package app.scene;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean equalInts(int a, int b) {
        return a == b;
    }

    /** Closes the parenthesis a toString opened and returns the text. */
    public static String finishString(StringBuilder builder) {
        return builder.append(')').toString();
    }
}
