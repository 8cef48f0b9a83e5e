package app.scene;

/**
 * A class used as a key: of a component type or a system. Its implementations compare by the class
 * they stand for (see internal.ClassReference).
 */
public interface SystemClass {
}
