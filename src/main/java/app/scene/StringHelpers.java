package app.scene;

/** Text building shared by the toString methods. */
public final class StringHelpers {
    private StringHelpers() {
    }

    /** Appends value and a closing parenthesis, and returns the text. */
    public static String appendAndFinish(Object value, StringBuilder builder) {
        return builder.append(value).append(')').toString();
    }

    public static boolean equalInts(int a, int b) {
        return a == b;
    }

    /** Closes the parenthesis a toString opened and returns the text. */
    public static String finishString(StringBuilder builder) {
        return builder.append(')').toString();
    }
}
