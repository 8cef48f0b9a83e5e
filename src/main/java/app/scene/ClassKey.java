package app.scene;

import internal.ClassReference;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** A class as a key; equal to any other class key of the same class. */
public class ClassKey extends ClassReference {
    public ClassKey(Class javaClass) {
        super(javaClass);
    }

    /** One key per class, made on first use. */
    public static final Map<Class, ClassKey> registry = new ConcurrentHashMap<>();

    /** The registry's key for the class the given key stands for. */
    public static ClassKey of(SystemClass clazz) {
        return registry.computeIfAbsent(((ClassReference) clazz).javaClass, ClassKey::new);
    }
}
