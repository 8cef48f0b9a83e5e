package app.scene;

/** Common base of the small value classes. */
public abstract class ValueBase {
    /** The int argument is ignored. */
    public ValueBase(int ignored) {
    }
}
