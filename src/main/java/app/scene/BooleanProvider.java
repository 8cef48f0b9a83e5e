package app.scene;

public interface BooleanProvider {
    /**
     * Unboxes get(). A non-Boolean result throws ClassCastException, and null throws
     * NullPointerException.
     */
    static boolean getValue(BooleanProvider booleanProvider) {
        return (Boolean) booleanProvider.get();
    }

    Object get();

    static boolean isEnabled(BooleanProvider booleanProvider) {
        return getValue(booleanProvider);
    }
}
