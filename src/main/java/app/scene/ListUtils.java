package app.scene;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Collection and hashing helpers shared by the value classes. */
public final class ListUtils {
    private ListUtils() {
    }

    public static HashMap newHashMap() {
        return new HashMap();
    }

    public static ArrayList newArrayList() {
        return new ArrayList();
    }

    public static StringBuilder newStringBuilder() {
        return new StringBuilder();
    }

    /** 0 for null, else the object's hash. */
    public static int hashCodeOf(Object value) {
        return value == null ? 0 : value.hashCode();
    }

    /** Puts a boxed int under key. */
    public static void putInt(Object key, Map map, int value) {
        map.put(key, value);
    }

    public static Object nextEntry(Iterator iterator) {
        return iterator.next();
    }
}
