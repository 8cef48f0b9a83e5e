package app.scene;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/** Iterable helpers: joining to a string and taking the first elements. */
public final class IterableHelper {
    private IterableHelper() {
    }

    /** The elements, each through transform when one is given, between prefix and postfix. */
    public static String joinToString(CharSequence separator, CharSequence prefix, CharSequence postfix, Iterable iterable, Function1 transform) {
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object element : iterable) {
            if (count++ > 0) {
                builder.append(separator);
            }
            builder.append(transform == null ? String.valueOf(element) : transform.invoke(element));
        }
        return builder.append(postfix).toString();
    }

    public static List take(Iterable iterable, int n) {
        ArrayList list = new ArrayList();
        for (Object element : iterable) {
            if (list.size() >= n) {
                break;
            }
            list.add(element);
        }
        return list;
    }

    public static long[] toLongArray(java.util.Collection<Long> values) {
        long[] result = new long[values.size()];
        int i = 0;
        for (Long value : values) {
            result[i++] = value;
        }
        return result;
    }

    /** A new list: the first list's elements, then the second's. */
    public static ArrayList plus(java.util.Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        for (Object element : second) {
            list.add(element);
        }
        return list;
    }

    public static List toList(Iterable iterable) {
        return IterablesKt.toMutableList(iterable);
    }
}
