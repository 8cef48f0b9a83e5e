package app.scene;

import kotlin.jvm.internal.Lambda;

/** The base of the project's function objects: a Kotlin lambda of the given arity. */
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }

    /** Takes a lambda's argument and does nothing with it. */
    public static void consume(Object value) {
    }
}
