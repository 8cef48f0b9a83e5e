package app.scene;

import kotlin.Pair;

/** A component attribute's value as the data model reads and writes it. */
public interface Property {
    Object get();

    void set(Object value);

    /** The value of the property held as the second of an (AttributeType, Property) pair. */
    static Object pairValue(Pair pair) {
        return ((Property) pair.getSecond()).get();
    }
}
