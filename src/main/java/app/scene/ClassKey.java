package app.scene;

import internal.ClassReference;

/** A class as a key; equal to any other class key of the same class. */
public class ClassKey extends ClassReference {
    public ClassKey(Class javaClass) {
        super(javaClass);
    }
}
