package app.scene;

/** For a throw after a call that always throws: never reached. */
public final class ErrorThrower {
    private ErrorThrower() {
    }

    public static RuntimeException createAndThrow() {
        throw new IllegalStateException("unreachable");
    }
}
