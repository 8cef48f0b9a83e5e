package app.scene;

public class ExceptionThrower {

    /** The error for a branch this build never takes. */
    public static RuntimeException createAndThrow() {
        throw new IllegalStateException();
    }
}
