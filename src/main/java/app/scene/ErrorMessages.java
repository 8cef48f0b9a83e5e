package app.scene;

/** The messages and exceptions of the entity-component store's failures. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String concat(String prefix, String suffix, int value) {
        return prefix + value + suffix;
    }

    public static String formatEntry(String name, String value, char separator) {
        return name + separator + value;
    }

    public static IllegalArgumentException componentNotRegistered(ClassKey classKey) {
        return new IllegalArgumentException("Component " + classKey.javaClass.getName() + " is not registered");
    }

    public static IllegalArgumentException unregisteredComponent(ClassRef classRef) {
        return componentNotRegistered(classRef);
    }

    public static IllegalArgumentException notRegistered(SystemClass systemClass) {
        return new IllegalArgumentException("Component " + systemClass + " is not registered");
    }

    /** prefix, the value and a closing parenthesis, as a data class prints one int field. */
    public static String concatInt(String prefix, int value) {
        return prefix + value + ')';
    }
}
