package app.scene;

/** A class as a key; equal to any other class key of the same class. */
public class ClassRef extends ClassKey {
    public ClassRef(Class javaClass) {
        super(javaClass);
    }
}
