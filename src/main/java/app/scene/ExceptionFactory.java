package app.scene;

/** The throw after a call that always throws, which the compiler can't see. */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    public static RuntimeException createAndThrow() {
        return ErrorThrower.createAndThrow();
    }
}
