/*
 * Every builder except singletonMap ends in linkedMapOf, which fills a fresh LinkedHashMap in pair
 * order. The overloads differ only in whether the loose key and value go before or after the
 * pairs. getValue reads a map with a strict missing-key rule.
 */
package app.scene;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/** Builds maps from pairs, keeping their order. */
public final class MapBuilder {
    private MapBuilder() {
    }

    public static LinkedHashMap linkedMapOf(Pair[] pairs) {
        LinkedHashMap map = new LinkedHashMap();
        // A repeated key keeps the position of its first occurrence but takes the later value:
        // pairs (a,1),(b,2),(a,3) give {a=3, b=2}.
        for (Pair pair : pairs) {
            map.put(pair.getFirst(), pair.getSecond());
        }
        return map;
    }

    public static Map mapOfThree(Object key, Object value, Pair second, Pair third) {
        return mapOfEntryAndTwoPairs(key, value, second, third);
    }

    public static Map mapOfFour(Object key, Object value, Pair second, Pair third, Pair fourth) {
        return mapOfEntryAndThreePairs(key, value, second, third, fourth);
    }

    public static Map mapOf(Pair... pairs) {
        return linkedMapOf(pairs);
    }

    /**
     * Unlike the other builders, the result is immutable and holds exactly one entry.
     */
    public static Map singletonMap(Object key, Object value) {
        return java.util.Collections.singletonMap(key, value);
    }

    /**
     * The loose key and value go first here; mapOfTwo and withPair put the pair first instead.
     */
    public static Map mapOf(Object key, Object value, Pair second) {
        return mapOfEntryAndPair(key, value, second);
    }

    /** {first, key: value}: two entries, the given pair first. */
    public static Map mapOfTwo(Object key, Object value, Pair first) {
        return linkedMapOf(new Pair[]{first, new Pair(key, value)});
    }

    public static Map mapWithEntry(Object key, Object value, Pair first) {
        return mapOfTwo(key, value, first);
    }

    public static <K, V> Map<K, V> fromPairs(Pair<? extends K, ? extends V>[] pairs) {
        return linkedMapOf(pairs);
    }

    /**
     * Same order as mapOfTwo: with first=(a,1), key b and value 2, the map is {a=1, b=2}.
     */
    public static <K, V> Map<K, V> withPair(K key, V value, Pair<? extends K, ? extends V> first) {
        return mapOfTwo(key, value, first);
    }

    public static Map mapOfEntryAndPair(Object key, Object value, Pair first) {
        return linkedMapOf(new Pair[]{new Pair(key, value), first});
    }

    public static LinkedHashMap mapOfEntryAndTwoPairs(Object key, Object value, Pair first, Pair second) {
        return linkedMapOf(new Pair[]{new Pair(key, value), first, second});
    }

    public static LinkedHashMap mapOfEntryAndThreePairs(Object key, Object value, Pair first, Pair second, Pair third) {
        return linkedMapOf(new Pair[]{new Pair(key, value), first, second, third});
    }

    public static Map mapWithEntries(Object key, Object value, Pair first, Pair second, Pair third) {
        return mapOfEntryAndThreePairs(key, value, first, second, third);
    }

    /** The value under key; a missing key throws NoSuchElementException. */
    public static Object getValue(Object key, Map map) {
        Object value = map.get(key);
        // containsKey is checked only when get returns null, so a key mapped to null returns null
        // instead of throwing.
        if (value == null && !map.containsKey(key)) {
            throw new java.util.NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }
}
