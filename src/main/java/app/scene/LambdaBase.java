package app.scene;

/**
 * The base of the project's function objects, of the given arity. It has no type argument, so a
 * subclass may implement Function0..N raw or parameterized (Kotlin's Lambda&lt;R&gt; would make the raw
 * ones clash with it).
 */
public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return this.arity;
    }

    /** Takes a lambda's argument and does nothing with it. */
    public static void consume(Object value) {
    }
}
