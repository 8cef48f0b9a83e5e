package app.scene;

public final class ComponentDefaults {
    private ComponentDefaults() {
    }

    /** A component type's attribute defaults: none are declared apart from the constructors'. */
    public static Integer[] attributeDefaults() {
        return new Integer[0];
    }
}
