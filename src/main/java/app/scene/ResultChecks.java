package app.scene;

/** The result check every frame runs first: a failed result is thrown instead of used. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void check(Object result) {
        if (result instanceof ResultFailure) {
            throw sneakyThrow(((ResultFailure) result).exception);
        }
    }

    // Rethrows a checked exception unchecked; the RuntimeException return type lets callers write
    // `throw sneakyThrow(...)`.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
