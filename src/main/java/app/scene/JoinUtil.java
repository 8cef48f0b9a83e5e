package app.scene;

import kotlin.jvm.functions.Function1;

/** Joins the items of a range into text, as Kotlin's joinTo does. */
public final class JoinUtil {
    private JoinUtil() {
    }

    /** Appends each transformed index of range to prefix, separated, then postfix; returns the text. */
    public static String joinToString(String separator, StringBuilder prefix, String postfix, IndexRange range, Function1 transform) {
        for (int i = range.first; i <= range.last; i++) {
            if (i > range.first) {
                prefix.append(separator);
            }
            prefix.append(transform.invoke(i));
        }
        return prefix.append(postfix).toString();
    }
}
