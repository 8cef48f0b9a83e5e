package internal;

import app.scene.SystemClass;

/**
 * A class as a key. Two references are equal when they stand for the same class, whichever
 * subclass made them, so a key built under one name finds an entry put under another.
 */
public class ClassReference implements SystemClass {
    public final Class javaClass;

    public ClassReference(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassReference && ((ClassReference) other).javaClass == this.javaClass;
    }

    @Override
    public int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public String toString() {
        return "class " + this.javaClass.getName();
    }
}
